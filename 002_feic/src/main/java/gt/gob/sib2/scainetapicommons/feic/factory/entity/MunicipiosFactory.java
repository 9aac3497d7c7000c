/*
 * Holds a fixed, in-memory table of four-character child ids and their display names, grouped
 * under two-character parent keys, and answers lookups against it. The constructor fills the map
 * once, one list per parent key in insertion order, and no method adds or removes keys afterwards.
 * Every lookup goes through getValues for the parent's list and then getValueLovDto, which scans
 * that list for the entry whose id equals the child key. getKey, getValue and isExist only unwrap
 * that result, returning null or false when either key is unknown. No call order is needed beyond
 * construction, since the table is complete once the constructor returns.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey;
import gt.gob.sib2.scainetapiutil.listeners.general.IValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the lists kept per parent key and implements the parent-and-child existence check through
 * isExist. Each instance builds its own table in its constructor, so two instances share no state,
 * and a change made through one instance's returned lists is not seen by another.
 */
public class MunicipiosFactory implements IValues<LovDTO>, IValueParentKey {

    /**
     * Maps each parent key, "01" through "22", to the list of entries under it. LinkedHashMap
     * keeps the order of the put calls, so iteration runs "01", "02", and so on up to "22",
     * exactly as the constructor adds them. The field is not final, and the ArrayLists inside are
     * handed out by getValues as they are, not copied.
     */
    private Map<String, List<LovDTO>> values = new LinkedHashMap<>();

    /**
     * Fills the table with twenty-two groups. For each group it creates a fresh list, adds the
     * entries in the order shown and stores that list under its parent key. Reassigning
     * valuesMunicipios to a new ArrayList before each group is what keeps the groups apart;
     * reusing the previous list would leave several keys pointing at one growing list.
     */
    public MunicipiosFactory() {
        List<LovDTO> valuesMunicipios = new ArrayList<>();
        // Each entry pairs a four-character numeric id, which is the string lookups match against,
        // with its display text. Ids are compared as strings, so the leading zero matters: a
        // caller passing "101" will not find the entry "0101".
        valuesMunicipios.add(new LovDTO("0101", "GUATEMALA"));
        valuesMunicipios.add(new LovDTO("0114", "AMATITLÁN"));
        valuesMunicipios.add(new LovDTO("0106", "CHINAUTLA"));
        valuesMunicipios.add(new LovDTO("0112", "CHUARRANCHO"));
        valuesMunicipios.add(new LovDTO("0113", "FRAIJANES"));
        valuesMunicipios.add(new LovDTO("0108", "MIXCO"));
        valuesMunicipios.add(new LovDTO("0105", "PALENCIA"));
        valuesMunicipios.add(new LovDTO("0104", "SAN JOSÉ DEL GOLFO"));
        valuesMunicipios.add(new LovDTO("0103", "SAN JOSÉ PINULA"));
        valuesMunicipios.add(new LovDTO("0110", "SAN JUAN SACATEPÉQUEZ"));
        valuesMunicipios.add(new LovDTO("0117", "SAN MIGUEL PETAPA"));
        valuesMunicipios.add(new LovDTO("0107", "SAN PEDRO AYAMPUC"));
        valuesMunicipios.add(new LovDTO("0109", "SAN PEDRO SACATEPÉQUEZ"));
        valuesMunicipios.add(new LovDTO("0111", "SAN RAYMUNDO"));
        valuesMunicipios.add(new LovDTO("0102", "SANTA CATARINA PINULA"));
        valuesMunicipios.add(new LovDTO("0116", "VILLA CANALES"));
        valuesMunicipios.add(new LovDTO("0115", "VILLA NUEVA"));
        // The list is filed under the key given to put. The lookups never read the first two
        // characters of an id, so only the list an entry sits in decides under which parent key it
        // is found.
        values.put("01", valuesMunicipios);
        // The earlier list is already held by the map, so this assignment only repoints the local
        // variable at an empty list for the next group.
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0314", "ALOTENANGO"));
        valuesMunicipios.add(new LovDTO("0301", "ANTIGUA GUATEMALA"));
        valuesMunicipios.add(new LovDTO("0312", "CIUDAD VIEJA"));
        valuesMunicipios.add(new LovDTO("0302", "JOCOTENANGO"));
        valuesMunicipios.add(new LovDTO("0310", "MAGDALENA MILPAS ALTAS"));
        valuesMunicipios.add(new LovDTO("0303", "PASTORES"));
        valuesMunicipios.add(new LovDTO("0315", "SAN ANTONIO AGUAS CALIENTES"));
        valuesMunicipios.add(new LovDTO("0307", "SAN BARTOLOMÉ MILPAS ALTAS"));
        valuesMunicipios.add(new LovDTO("0308", "SAN LUCAS SACATEPÉQUEZ"));
        valuesMunicipios.add(new LovDTO("0313", "SAN MIGUEL DUEÑAS"));
        valuesMunicipios.add(new LovDTO("0316", "SANTA CATARINA BARAHONA"));
        valuesMunicipios.add(new LovDTO("0309", "SANTA LUCÍA MILPAS ALTAS"));
        valuesMunicipios.add(new LovDTO("0311", "SANTA MARÍA DE JESÚS"));
        valuesMunicipios.add(new LovDTO("0306", "SANTIAGO SACATEPEQUÉZ"));
        valuesMunicipios.add(new LovDTO("0305", "SANTO DOMINGO XENACOJ"));
        valuesMunicipios.add(new LovDTO("0304", "SUMPANGO"));
        values.put("02", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0411", "ACATENANGO"));
        valuesMunicipios.add(new LovDTO("0401", "CHIMALTENANGO"));
        valuesMunicipios.add(new LovDTO("0416", "EL TEJAR"));
        valuesMunicipios.add(new LovDTO("0414", "PARRAMOS"));
        valuesMunicipios.add(new LovDTO("0409", "PATZICÍA"));
        valuesMunicipios.add(new LovDTO("0407", "PATZÚN"));
        valuesMunicipios.add(new LovDTO("0408", "POCHUTA"));
        valuesMunicipios.add(new LovDTO("0413", "SAN ANDRÉS ITZAPA"));
        valuesMunicipios.add(new LovDTO("0402", "SAN JOSÉ POAQUIL"));
        valuesMunicipios.add(new LovDTO("0404", "SAN JUAN COMALAPA"));
        valuesMunicipios.add(new LovDTO("0403", "SAN MARTÍN JILOTEPEQUE"));
        valuesMunicipios.add(new LovDTO("0412", "SAN PEDRO YEPOCAPA"));
        valuesMunicipios.add(new LovDTO("0405", "SANTA APOLONIA"));
        valuesMunicipios.add(new LovDTO("0410", "SANTA CRUZ BALANYA"));
        valuesMunicipios.add(new LovDTO("0406", "TECPÁN GUATEMALA"));
        valuesMunicipios.add(new LovDTO("0415", "ZARAGOZA"));
        values.put("03", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0205", "EL JÍCARO"));
        valuesMunicipios.add(new LovDTO("0201", "GUASTATOYA"));
        valuesMunicipios.add(new LovDTO("0202", "MORAZÁN"));
        valuesMunicipios.add(new LovDTO("0203", "SAN AGUSTÍN ACASAGUASTLÁN"));
        valuesMunicipios.add(new LovDTO("0208", "SAN ANTONIO LA PAZ"));
        valuesMunicipios.add(new LovDTO("0204", "SAN CRISTÓBAL ACASAGUASTLÁN"));
        valuesMunicipios.add(new LovDTO("0207", "SANARATE"));
        valuesMunicipios.add(new LovDTO("0206", "SANSARE"));
        values.put("04", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0501", "ESCUINTLA"));
        valuesMunicipios.add(new LovDTO("0508", "GUANAGAZAPA"));
        valuesMunicipios.add(new LovDTO("0510", "IZTAPA"));
        valuesMunicipios.add(new LovDTO("0503", "LA DEMOCRACIA"));
        valuesMunicipios.add(new LovDTO("0507", "LA GOMERA"));
        valuesMunicipios.add(new LovDTO("0505", "MASAGUA"));
        valuesMunicipios.add(new LovDTO("0513", "NUEVA CONCEPCIÓN"));
        valuesMunicipios.add(new LovDTO("0511", "PALÍN"));
        valuesMunicipios.add(new LovDTO("0509", "PUERTO SAN JOSÉ"));
        valuesMunicipios.add(new LovDTO("0512", "SAN VICENTE PACAYA"));
        valuesMunicipios.add(new LovDTO("0502", "SANTA LUCÍA COTZUMALGUAPA"));
        valuesMunicipios.add(new LovDTO("0514", "SIPACATE"));
        valuesMunicipios.add(new LovDTO("0504", "SIQUINALÁ"));
        valuesMunicipios.add(new LovDTO("0506", "TIQUISATE"));
        values.put("05", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0602", "BARBERENA"));
        valuesMunicipios.add(new LovDTO("0604", "CASILLAS"));
        valuesMunicipios.add(new LovDTO("0608", "CHIQUIMULILLA"));
        valuesMunicipios.add(new LovDTO("0601", "CUILAPA"));
        valuesMunicipios.add(new LovDTO("0611", "GUAZACAPÁN"));
        valuesMunicipios.add(new LovDTO("0614", "NUEVA SANTA ROSA"));
        valuesMunicipios.add(new LovDTO("0606", "ORATORIO"));
        valuesMunicipios.add(new LovDTO("0613", "PUEBLO NUEVO VIÑAS"));
        valuesMunicipios.add(new LovDTO("0607", "SAN JUAN TECUACO"));
        valuesMunicipios.add(new LovDTO("0605", "SAN RAFAEL LAS FLORES"));
        valuesMunicipios.add(new LovDTO("0612", "SANTA CRUZ NARANJO"));
        valuesMunicipios.add(new LovDTO("0610", "SANTA MARÍA IXHUATÁN"));
        valuesMunicipios.add(new LovDTO("0603", "SANTA ROSA DE LIMA"));
        valuesMunicipios.add(new LovDTO("0609", "TAXISCO"));
        values.put("06", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0708", "CONCEPCIÓN"));
        valuesMunicipios.add(new LovDTO("0705", "NAHUALÁ"));
        valuesMunicipios.add(new LovDTO("0710", "PANAJACHEL"));
        valuesMunicipios.add(new LovDTO("0709", "SAN ANDRÉS SEMETABAJ"));
        valuesMunicipios.add(new LovDTO("0712", "SAN ANTONIO PALOPÓ"));
        valuesMunicipios.add(new LovDTO("0702", "SAN JOSÉ CHACAYÁ"));
        valuesMunicipios.add(new LovDTO("0717", "SAN JUAN LA LAGUNA"));
        valuesMunicipios.add(new LovDTO("0713", "SAN LUCAS TOLIMÁN"));
        valuesMunicipios.add(new LovDTO("0716", "SAN MARCOS LA LAGUNA"));
        valuesMunicipios.add(new LovDTO("0715", "SAN PABLO LA LAGUNA"));
        valuesMunicipios.add(new LovDTO("0718", "SAN PEDRO LA LAGUNA"));
        valuesMunicipios.add(new LovDTO("0706", "SANTA CATARINA IXTAHUACÁN"));
        valuesMunicipios.add(new LovDTO("0711", "SANTA CATARINA PALOPÓ"));
        valuesMunicipios.add(new LovDTO("0707", "SANTA CLARA LA LAGUNA"));
        valuesMunicipios.add(new LovDTO("0714", "SANTA CRUZ LA LAGUNA"));
        valuesMunicipios.add(new LovDTO("0704", "SANTA LUCÍA UTATLÁN"));
        valuesMunicipios.add(new LovDTO("0703", "SANTA MARÍA VISITACIÓN"));
        valuesMunicipios.add(new LovDTO("0719", "SANTIAGO ATITLÁN"));
        valuesMunicipios.add(new LovDTO("0701", "SOLOLÁ"));
        values.put("07", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0805", "MOMOSTENANGO"));
        valuesMunicipios.add(new LovDTO("0804", "SAN ANDRÉS XECUL"));
        valuesMunicipios.add(new LovDTO("0808", "SAN BARTOLO"));
        valuesMunicipios.add(new LovDTO("0802", "SAN CRISTÓBAL TOTONICAPÁN"));
        valuesMunicipios.add(new LovDTO("0803", "SAN FRANCISCO EL ALTO"));
        valuesMunicipios.add(new LovDTO("0807", "SANTA LUCÍA LA REFORMA"));
        valuesMunicipios.add(new LovDTO("0806", "SANTA MARÍA CHIQUIMULA"));
        valuesMunicipios.add(new LovDTO("0801", "TOTONICAPÁN"));
        values.put("08", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("0913", "ALMOLONGA"));
        valuesMunicipios.add(new LovDTO("0906", "CABRICÁN"));
        valuesMunicipios.add(new LovDTO("0907", "CAJOLA"));
        valuesMunicipios.add(new LovDTO("0914", "CANTEL"));
        valuesMunicipios.add(new LovDTO("0920", "COATEPEQUE"));
        valuesMunicipios.add(new LovDTO("0917", "COLOMBA"));
        valuesMunicipios.add(new LovDTO("0911", "CONCEPCIÓN CHIQUIRICHAPA"));
        valuesMunicipios.add(new LovDTO("0919", "EL PALMAR"));
        valuesMunicipios.add(new LovDTO("0922", "FLORES"));
        valuesMunicipios.add(new LovDTO("0921", "GÉNOVA COSTA CUCA"));
        valuesMunicipios.add(new LovDTO("0915", "HUITÁN"));
        valuesMunicipios.add(new LovDTO("0923", "LA ESPERANZA"));
        valuesMunicipios.add(new LovDTO("0903", "OLINTEPEQUE"));
        valuesMunicipios.add(new LovDTO("0924", "PALESTINA DE LOS ALTOS"));
        valuesMunicipios.add(new LovDTO("0901", "QUETZALTENANGO"));
        valuesMunicipios.add(new LovDTO("0902", "SALCAJÁ"));
        valuesMunicipios.add(new LovDTO("0904", "SAN CARLOS SIJA"));
        valuesMunicipios.add(new LovDTO("0918", "SAN FRANCISCO LA UNIÓN"));
        valuesMunicipios.add(new LovDTO("0909", "SAN JUAN OSTUNCALCO"));
        valuesMunicipios.add(new LovDTO("0912", "SAN MARTÍN SACATEPÉQUEZ"));
        valuesMunicipios.add(new LovDTO("0910", "SAN MATEO"));
        valuesMunicipios.add(new LovDTO("0908", "SAN MIGUEL SIGUILA"));
        valuesMunicipios.add(new LovDTO("0905", "SIBILIA"));
        valuesMunicipios.add(new LovDTO("0916", "ZUNIL"));
        values.put("09", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1013", "CHICACAO"));
        valuesMunicipios.add(new LovDTO("1002", "CUYOTENANGO"));
        valuesMunicipios.add(new LovDTO("1001", "MAZATENANGO"));
        valuesMunicipios.add(new LovDTO("1014", "PATULUL"));
        valuesMunicipios.add(new LovDTO("1019", "PUEBLO NUEVO"));
        valuesMunicipios.add(new LovDTO("1020", "RÍO BRAVO"));
        valuesMunicipios.add(new LovDTO("1008", "SAMAYAC"));
        valuesMunicipios.add(new LovDTO("1010", "SAN ANTONIO SUCHITEPÉQUEZ"));
        valuesMunicipios.add(new LovDTO("1004", "SAN BERNARDINO"));
        valuesMunicipios.add(new LovDTO("1003", "SAN FRANCISCO ZAPOTITLÁN"));
        valuesMunicipios.add(new LovDTO("1012", "SAN GABRIEL"));
        valuesMunicipios.add(new LovDTO("1005", "SAN JOSÉ EL ÍDOLO"));
        valuesMunicipios.add(new LovDTO("1021", "SAN JOSÉ LA MÁQUINA"));
        valuesMunicipios.add(new LovDTO("1016", "SAN JUAN BAUTISTA"));
        valuesMunicipios.add(new LovDTO("1007", "SAN LORENZO"));
        valuesMunicipios.add(new LovDTO("1011", "SAN MIGUEL PANÁN"));
        valuesMunicipios.add(new LovDTO("1009", "SAN PABLO JOCOPILAS"));
        valuesMunicipios.add(new LovDTO("1015", "SANTA BÁRBARA"));
        valuesMunicipios.add(new LovDTO("1006", "SANTO DOMINGO SUCHITEPEQUEZ"));
        valuesMunicipios.add(new LovDTO("1017", "SANTO TOMÁS LA UNIÓN"));
        valuesMunicipios.add(new LovDTO("1018", "ZUNILITO"));
        values.put("10", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1107", "CHAMPERICO"));
        valuesMunicipios.add(new LovDTO("1109", "EL ASINTAL"));
        valuesMunicipios.add(new LovDTO("1108", "NUEVO SAN CARLOS"));
        valuesMunicipios.add(new LovDTO("1101", "RETALHULEU"));
        valuesMunicipios.add(new LovDTO("1106", "SAN ANDRÉS VILLA SECA"));
        valuesMunicipios.add(new LovDTO("1105", "SAN FELIPE"));
        valuesMunicipios.add(new LovDTO("1104", "SAN MARTÍN ZAPOTITLÁN"));
        valuesMunicipios.add(new LovDTO("1102", "SAN SEBASTIÁN"));
        valuesMunicipios.add(new LovDTO("1103", "SANTA CRUZ MULUÁ"));
        values.put("11", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        // Display text is stored exactly as written, parentheses and accents included. Only ids
        // take part in matching, so the spelling of a name affects what callers show, not whether
        // a lookup succeeds.
        valuesMunicipios.add(new LovDTO("1217", "AYUTLA (TECUN UMAN)"));
        valuesMunicipios.add(new LovDTO("1216", "CATARINA"));
        valuesMunicipios.add(new LovDTO("1204", "COMITANCILLO"));
        valuesMunicipios.add(new LovDTO("1206", "CONCEPCIÓN TUTUAPA"));
        valuesMunicipios.add(new LovDTO("1220", "EL QUETZAL"));
        valuesMunicipios.add(new LovDTO("1213", "EL TUMBADOR"));
        valuesMunicipios.add(new LovDTO("1227", "ESQUIPULAS PALO GORDO"));
        valuesMunicipios.add(new LovDTO("1223", "IXCHIGUÁN"));
        valuesMunicipios.add(new LovDTO("1230", "LA BLANCA"));
        valuesMunicipios.add(new LovDTO("1221", "LA REFORMA"));
        valuesMunicipios.add(new LovDTO("1215", "MALACATÁN"));
        valuesMunicipios.add(new LovDTO("1212", "NUEVO PROGRESO"));
        valuesMunicipios.add(new LovDTO("1218", "OCÓS"));
        valuesMunicipios.add(new LovDTO("1222", "PAJAPITA"));
        valuesMunicipios.add(new LovDTO("1228", "RÍO BLANCO"));
        valuesMunicipios.add(new LovDTO("1203", "SAN ANTONIO SACATEPÉQUEZ"));
        valuesMunicipios.add(new LovDTO("1225", "SAN CRISTÓBAL CUCHO"));
        valuesMunicipios.add(new LovDTO("1214", "SAN JOSE EL RODEO"));
        valuesMunicipios.add(new LovDTO("1224", "SAN JOSÉ OJETENAM"));
        // Names repeat across groups: SAN LORENZO also appears under "10" with id "1007", and
        // FLORES and LA DEMOCRACIA each occur under two keys as well. A name alone therefore does
        // not identify an entry; the pair of parent key and id does.
        valuesMunicipios.add(new LovDTO("1229", "SAN LORENZO"));
        valuesMunicipios.add(new LovDTO("1201", "SAN MARCOS"));
        valuesMunicipios.add(new LovDTO("1205", "SAN MIGUEL IXTAHUACÁN"));
        valuesMunicipios.add(new LovDTO("1219", "SAN PABLO"));
        valuesMunicipios.add(new LovDTO("1202", "SAN PEDRO SACATEPÉQUEZ"));
        valuesMunicipios.add(new LovDTO("1211", "SAN RAFAEL PIE DE LA CUESTA"));
        valuesMunicipios.add(new LovDTO("1208", "SIBINAL"));
        valuesMunicipios.add(new LovDTO("1226", "SIPACAPA"));
        valuesMunicipios.add(new LovDTO("1207", "TACANÁ"));
        valuesMunicipios.add(new LovDTO("1209", "TAJUMULCO"));
        valuesMunicipios.add(new LovDTO("1210", "TEJUTLA"));
        values.put("12", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1327", "AGUACATÁN"));
        valuesMunicipios.add(new LovDTO("1326", "BARILLAS"));
        valuesMunicipios.add(new LovDTO("1302", "CHIANTLA"));
        valuesMunicipios.add(new LovDTO("1319", "COLOTENANGO"));
        valuesMunicipios.add(new LovDTO("1322", "CONCEPCIÓN HUISTA"));
        valuesMunicipios.add(new LovDTO("1304", "CUILCO"));
        valuesMunicipios.add(new LovDTO("1301", "HUEHUETENANGO"));
        valuesMunicipios.add(new LovDTO("1309", "IXTAHUACÁN"));
        valuesMunicipios.add(new LovDTO("1307", "JACALTENANGO"));
        valuesMunicipios.add(new LovDTO("1312", "LA DEMOCRACIA"));
        valuesMunicipios.add(new LovDTO("1311", "LA LIBERTAD"));
        valuesMunicipios.add(new LovDTO("1303", "MALACATANCITO"));
        valuesMunicipios.add(new LovDTO("1305", "NENTÓN"));
        valuesMunicipios.add(new LovDTO("1333", "PETATÁN"));
        valuesMunicipios.add(new LovDTO("1324", "SAN ANTONIO HUISTA"));
        valuesMunicipios.add(new LovDTO("1329", "SAN GASPAR IXCHIL"));
        valuesMunicipios.add(new LovDTO("1316", "SAN JUAN ATITÁN"));
        valuesMunicipios.add(new LovDTO("1323", "SAN JUAN IXCOY"));
        valuesMunicipios.add(new LovDTO("1318", "SAN MATEO IXTATÁN"));
        valuesMunicipios.add(new LovDTO("1313", "SAN MIGUEL ACATÁN"));
        valuesMunicipios.add(new LovDTO("1306", "SAN PEDRO NECTA"));
        valuesMunicipios.add(new LovDTO("1314", "SAN RAFAEL LA INDEPENDENCIA"));
        valuesMunicipios.add(new LovDTO("1328", "SAN RAFAEL PETZAL"));
        valuesMunicipios.add(new LovDTO("1325", "SAN SEBASTIÁN COATÁN"));
        valuesMunicipios.add(new LovDTO("1320", "SAN SEBASTIÁN HUEHUETENANGO"));
        valuesMunicipios.add(new LovDTO("1331", "SANTA ANA HUISTA"));
        valuesMunicipios.add(new LovDTO("1310", "SANTA BÁRBARA"));
        valuesMunicipios.add(new LovDTO("1317", "SANTA EULALIA"));
        valuesMunicipios.add(new LovDTO("1330", "SANTIAGO CHIMALTENANGO"));
        valuesMunicipios.add(new LovDTO("1308", "SOLOMA"));
        valuesMunicipios.add(new LovDTO("1321", "TECTITÁN"));
        valuesMunicipios.add(new LovDTO("1315", "TODOS SANTOS CUCHUMATÁN"));
        valuesMunicipios.add(new LovDTO("1332", "UNION CANTINIL"));
        values.put("13", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1418", "CANILLÁ"));
        valuesMunicipios.add(new LovDTO("1405", "CHAJUL"));
        valuesMunicipios.add(new LovDTO("1419", "CHICAMÁN"));
        valuesMunicipios.add(new LovDTO("1402", "CHICHÉ"));
        valuesMunicipios.add(new LovDTO("1406", "CHICHICASTENANGO"));
        valuesMunicipios.add(new LovDTO("1403", "CHINIQUE"));
        valuesMunicipios.add(new LovDTO("1410", "CUNÉN"));
        valuesMunicipios.add(new LovDTO("1420", "IXCÁN"));
        valuesMunicipios.add(new LovDTO("1412", "JOYABAJ"));
        valuesMunicipios.add(new LovDTO("1413", "NEBAJ"));
        valuesMunicipios.add(new LovDTO("1421", "PACHALUM"));
        valuesMunicipios.add(new LovDTO("1407", "PATZITE"));
        valuesMunicipios.add(new LovDTO("1416", "SACAPULAS"));
        valuesMunicipios.add(new LovDTO("1414", "SAN ANDRÉS SAJCABAJA"));
        valuesMunicipios.add(new LovDTO("1408", "SAN ANTONIO ILOTENANGO"));
        valuesMunicipios.add(new LovDTO("1417", "SAN BARTOLOMÉ JOCOTENANGO"));
        valuesMunicipios.add(new LovDTO("1411", "SAN JUAN COTZAL"));
        valuesMunicipios.add(new LovDTO("1415", "SAN MIGUEL USPANTÁN"));
        valuesMunicipios.add(new LovDTO("1409", "SAN PEDRO JOCOPILAS"));
        valuesMunicipios.add(new LovDTO("1401", "SANTA CRUZ DEL QUICHÉ"));
        valuesMunicipios.add(new LovDTO("1404", "ZACUALPA"));
        values.put("14", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1504", "CUBULCO"));
        valuesMunicipios.add(new LovDTO("1506", "EL CHOL"));
        valuesMunicipios.add(new LovDTO("1505", "GRANADOS"));
        valuesMunicipios.add(new LovDTO("1508", "PURULHÁ"));
        valuesMunicipios.add(new LovDTO("1503", "RABINAL"));
        valuesMunicipios.add(new LovDTO("1501", "SALAMÁ"));
        valuesMunicipios.add(new LovDTO("1507", "SAN JERÓNIMO"));
        valuesMunicipios.add(new LovDTO("1502", "SAN MIGUEL CHICAJ"));
        values.put("15", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1612", "CAHABÓN"));
        valuesMunicipios.add(new LovDTO("1614", "CHAHAL"));
        valuesMunicipios.add(new LovDTO("1613", "CHISEC"));
        valuesMunicipios.add(new LovDTO("1601", "COBÁN"));
        valuesMunicipios.add(new LovDTO("1615", "FRAY BARTOLOMÉ DE LAS CASAS"));
        valuesMunicipios.add(new LovDTO("1611", "LANQUÍN"));
        valuesMunicipios.add(new LovDTO("1607", "PANZÓS"));
        valuesMunicipios.add(new LovDTO("1617", "RAXRUHA"));
        valuesMunicipios.add(new LovDTO("1603", "SAN CRISTÓBAL VERAPAZ"));
        valuesMunicipios.add(new LovDTO("1610", "SAN JUAN CHAMELCO"));
        valuesMunicipios.add(new LovDTO("1609", "SAN PEDRO CARCHÁ"));
        valuesMunicipios.add(new LovDTO("1616", "SANTA CATARINA LA TINTA"));
        valuesMunicipios.add(new LovDTO("1602", "SANTA CRUZ VERAPAZ"));
        valuesMunicipios.add(new LovDTO("1608", "SENAHÚ"));
        valuesMunicipios.add(new LovDTO("1604", "TACTIC"));
        valuesMunicipios.add(new LovDTO("1605", "TAMAHÚ"));
        valuesMunicipios.add(new LovDTO("1606", "TUCURÚ"));
        values.put("16", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1708", "DOLORES"));
        valuesMunicipios.add(new LovDTO("1714", "EL CHAL"));
        valuesMunicipios.add(new LovDTO("1701", "FLORES"));
        valuesMunicipios.add(new LovDTO("1705", "LA LIBERTAD"));
        valuesMunicipios.add(new LovDTO("1713", "LAS CRUCES"));
        valuesMunicipios.add(new LovDTO("1711", "MELCHOR DE MENCOS"));
        valuesMunicipios.add(new LovDTO("1712", "POPTÚN"));
        valuesMunicipios.add(new LovDTO("1704", "SAN ANDRÉS"));
        valuesMunicipios.add(new LovDTO("1703", "SAN BENITO"));
        valuesMunicipios.add(new LovDTO("1706", "SAN FRANCISCO"));
        valuesMunicipios.add(new LovDTO("1702", "SAN JOSÉ"));
        valuesMunicipios.add(new LovDTO("1709", "SAN LUIS"));
        valuesMunicipios.add(new LovDTO("1707", "SANTA ANA"));
        valuesMunicipios.add(new LovDTO("1710", "SAYAXCHÉ"));
        values.put("17", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1803", "EL ESTOR"));
        valuesMunicipios.add(new LovDTO("1802", "LIVINGSTON"));
        valuesMunicipios.add(new LovDTO("1805", "LOS AMATES"));
        valuesMunicipios.add(new LovDTO("1804", "MORALES"));
        valuesMunicipios.add(new LovDTO("1801", "PUERTO BARRIOS"));
        values.put("18", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("1907", "CABAÑAS"));
        valuesMunicipios.add(new LovDTO("1902", "ESTANZUELA"));
        valuesMunicipios.add(new LovDTO("1904", "GUALÁN"));
        valuesMunicipios.add(new LovDTO("1910", "HUITÉ"));
        valuesMunicipios.add(new LovDTO("1909", "LA UNIÓN"));
        valuesMunicipios.add(new LovDTO("1903", "RÍO HONDO"));
        valuesMunicipios.add(new LovDTO("1908", "SAN DIEGO"));
        valuesMunicipios.add(new LovDTO("1911", "SAN JORGE"));
        valuesMunicipios.add(new LovDTO("1905", "TECULUTÁN"));
        valuesMunicipios.add(new LovDTO("1906", "USUMATLÁN"));
        valuesMunicipios.add(new LovDTO("1901", "ZACAPA"));
        values.put("19", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("2005", "CAMOTÁN"));
        valuesMunicipios.add(new LovDTO("2001", "CHIQUIMULA"));
        valuesMunicipios.add(new LovDTO("2008", "CONCEPCIÓN LAS MINAS"));
        valuesMunicipios.add(new LovDTO("2007", "ESQUIPULAS"));
        valuesMunicipios.add(new LovDTO("2011", "IPALA"));
        valuesMunicipios.add(new LovDTO("2004", "JOCOTÁN"));
        valuesMunicipios.add(new LovDTO("2006", "OLOPA"));
        valuesMunicipios.add(new LovDTO("2009", "QUETZALTEPEQUE"));
        valuesMunicipios.add(new LovDTO("2010", "SAN JACINTO"));
        valuesMunicipios.add(new LovDTO("2002", "SAN JOSÉ LA ARADA"));
        valuesMunicipios.add(new LovDTO("2003", "SAN JUAN ERMITA"));
        values.put("20", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("2101", "JALAPA"));
        valuesMunicipios.add(new LovDTO("2107", "MATAQUESCUINTLA"));
        valuesMunicipios.add(new LovDTO("2106", "MONJAS"));
        valuesMunicipios.add(new LovDTO("2105", "SAN CARLOS ALZATATE"));
        valuesMunicipios.add(new LovDTO("2103", "SAN LUIS JILOTEPEQUE"));
        valuesMunicipios.add(new LovDTO("2104", "SAN MIGUEL CHAPARRÓN"));
        valuesMunicipios.add(new LovDTO("2102", "SAN PEDRO PINULA"));
        values.put("21", valuesMunicipios);
        valuesMunicipios = new ArrayList<>();
        valuesMunicipios.add(new LovDTO("2204", "AGUA BLANCA"));
        valuesMunicipios.add(new LovDTO("2205", "ASUNCIÓN MITA"));
        valuesMunicipios.add(new LovDTO("2207", "ATESCATEMPA"));
        valuesMunicipios.add(new LovDTO("2211", "COMAPA"));
        valuesMunicipios.add(new LovDTO("2213", "CONGUACO"));
        valuesMunicipios.add(new LovDTO("2209", "EL ADELANTO"));
        valuesMunicipios.add(new LovDTO("2202", "EL PROGRESO"));
        valuesMunicipios.add(new LovDTO("2212", "JALPATAGUA"));
        valuesMunicipios.add(new LovDTO("2208", "JEREZ"));
        valuesMunicipios.add(new LovDTO("2201", "JUTIAPA"));
        valuesMunicipios.add(new LovDTO("2214", "MOYUTA"));
        valuesMunicipios.add(new LovDTO("2215", "PASACO"));
        valuesMunicipios.add(new LovDTO("2217", "QUEZADA"));
        valuesMunicipios.add(new LovDTO("2216", "SAN JOSÉ ACATEMPA"));
        valuesMunicipios.add(new LovDTO("2203", "SANTA CATARINA MITA"));
        valuesMunicipios.add(new LovDTO("2206", "YUPILTEPEQUE"));
        valuesMunicipios.add(new LovDTO("2210", "ZAPOTITLÁN"));
        // Last group. After this put the map holds its 22 keys, and no other method extends it. A
        // key outside "01" to "22", such as "23" or "1", has no list, and every lookup with it
        // ends in null.
        values.put("22", valuesMunicipios);
    }

    /**
     * Walks the map in insertion order and builds, for each parent key, an entry whose id is the
     * key and whose text is the key, " - ", and the string form of that key's whole list.
     * ArrayList's toString puts each element's own toString inside brackets, so the text for "01"
     * starts with "01 - [". The built list is a local variable that is neither stored nor
     * returned, and values is only read, so a call leaves the instance as it was.
     */
    public void setValues() {
        List<LovDTO> departamentos = new ArrayList<>();
        values.forEach((key, value) -> departamentos.add(new LovDTO(key, key + " - " + value)));
    }

    /**
     * Returns the very list stored for the parent key, not a copy, so adding to or removing from
     * the result changes what later lookups see for that key. An unknown key, an empty string or
     * null yields null rather than an empty list, because the map holds no such key. Callers must
     * check for null before iterating, as getValueLovDto does.
     */
    public List<LovDTO> getValues(String key) {
        return values.get(key);
    }

    /**
     * Core lookup shared by getKey, getValue and isExist: it resolves the parent's list, then the
     * entry inside it. Both steps can miss, and both misses come back as null, so callers cannot
     * tell an unknown parent from an unknown child. For example, ("01", "0108") returns the entry
     * built from ("0108", "MIXCO"), while ("01", "0301") and ("99", "0108") both return null.
     */
    public LovDTO getValueLovDto(String deptoKey, String munKey) {
        // The local name hides the field of the same name for the rest of the method, so from here
        // on it refers only to the one parent's list.
        List<LovDTO> values = getValues(deptoKey);
        // Needed before the stream below, which would throw NullPointerException if the parent key
        // has no list.
        if (values == null) {
            return null;
        }
        // Linear scan in list order, where findFirst stops at the first entry whose id equals
        // munKey exactly, case and length included. equals is called on the stored id, so a null
        // munKey simply matches nothing and yields null rather than throwing. The scan makes at
        // most one comparison per entry, which is 33 for the largest group, "13".
        return values.stream().filter(lovDTO -> lovDTO.getId().equals(munKey)).findFirst().orElse(null);
    }


    /**
     * Checks a child id against its parent and echoes it back. A match requires the stored id to
     * equal munKey, so a non-null result is always equal to the munKey passed in. For example,
     * getKey("01", "0108") gives "0108" and getKey("02", "0108") gives null. The result thus turns
     * any pair not in the table into null.
     */
    public String getKey(String deptoKey, String munKey) {
        LovDTO value = getValueLovDto(deptoKey, munKey);
        if (value == null) {
            return null;
        }
        return value.getId();
    }

    /**
     * Returns the display text stored with the child id under the given parent, or null when the
     * pair is not found. For example, getValue("01", "0108") gives MIXCO, the text paired with
     * "0108" in the constructor, and getValue("01", "9999") gives null.
     */
    public String getValue(String deptoKey, String munKey) {
        LovDTO value = getValueLovDto(deptoKey, munKey);
        if (value == null) {
            return null;
        }
        return value.getValor();
    }

    /**
     * Answers the supertype's existence check by asking getValueLovDto for the pair, so it is true
     * exactly when getKey would return non-null. An unknown parent key, an unknown id or a null
     * argument each give false rather than an exception, because both lookup steps turn those
     * cases into null.
     */
    @Override
    public boolean isExist(String parent, String key) {
        LovDTO value = getValueLovDto(parent, key);
        return value != null;
    }
}
