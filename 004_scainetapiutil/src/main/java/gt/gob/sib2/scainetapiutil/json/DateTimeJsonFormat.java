package gt.gob.sib2.scainetapiutil.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

/**
 * Clase que agrega validación al momento que se deserializa el formato de fecha
 */
public class DateTimeJsonFormat extends JsonDeserializer<LocalDateTime> {

    /**
     * Formato de archivo valido
     */
    private final DateTimeFormatter dateFormatter = new DateTimeFormatterBuilder().appendOptional(DateTimeFormatter.ofPattern("yyyyMMddHHmm")).toFormatter();

    /**
     * Método que deserializa fecha
     *
     * @param jsonparser Archivo que se desea serializar
     * @param context Contexto de aplicación
     * @return LocalDateTime valido
     * @throws IOException Error generar IO
     */
    @Override
    public LocalDateTime deserialize(JsonParser jsonparser, DeserializationContext context) throws IOException {
        // Empty text becomes null instead of a parse error, so an empty string in the JSON leaves
        // the field unset.
        if (jsonparser.getText() == null || jsonparser.getText().isEmpty()) {
            return null;
        }
        // The text must be exactly twelve digits: year, month, day, hour in 24-hour form and
        // minutes, without seconds. Any other text throws DateTimeParseException.
        return LocalDateTime.parse(jsonparser.getText(), dateFormatter);
    }

}
