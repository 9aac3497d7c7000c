package gt.gob.sib2.scainetapiutil.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

/**
 * Clase que agrega validación al momento que se deserializa el formato de fecha
 */
public class DateJsonFormat extends JsonDeserializer<LocalDate> {

    /**
     * Formato de archivo valido
     */
    private final DateTimeFormatter dateFormatter = new DateTimeFormatterBuilder().appendOptional(DateTimeFormatter.ofPattern("yyyyMMdd")).toFormatter();

    /**
     * Método que deserializa fecha
     * 
     * @param jsonparser Archivo que se desea serializar
     * @param context Contexto de aplicación
     * @return LocalDate valido
     * @throws IOException Error generar IO
     */
    @Override
    public LocalDate deserialize(JsonParser jsonparser, DeserializationContext context) throws IOException {
        // Empty text becomes null instead of a parse error, so an empty string in the JSON leaves
        // the field unset.
        if (jsonparser.getText() == null || jsonparser.getText().isEmpty()) {
            return null;
        }
        // The text must be exactly eight digits: four for the year, two for the month and two for
        // the day. Any other text throws DateTimeParseException.
        return LocalDate.parse(jsonparser.getText(), dateFormatter);
    }

}
