/*
 * Holds a fixed table of two-character country codes mapped to upper-case country names and
 * exposes it through the IValueKey methods. The constructor fills an insertion-ordered map once
 * per instance. setValues turns every entry into a LovDTO whose label joins code and name, then
 * registers that list with ValuesDTOFactory under "LIST_PAISES". getValue and isExist answer
 * single-code lookups against the same map. No call order is needed between the lookups and
 * setValues, since all three only read the map the constructor built.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.entity;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance owns its own copy of the table; only the GT constant is static, so two instances
 * never share a map.
 */
public class PaisesFactory implements IValueKey {

    /**
     * Holds the same key as the first entry put in the constructor, so getValue(GUATEMALA) returns
     * "GUATEMALA" and this entry heads the list built by setValues; changing either the constant
     * or that key alone makes the lookup return null.
     */
    public static final String GUATEMALA     = "GT";

    /**
     * LinkedHashMap keeps insertion order, so the list published by setValues follows the order of
     * the put calls below rather than hash order. Putting a key that is already present replaces
     * its name but leaves it at its first position, so a repeated code silently overrides the
     * earlier name.
     */
    private Map<String,String> values =  new LinkedHashMap<>();

    /**
     * Puts GT and US first and the remaining entries after them in the order written, so a new
     * country appears in the published list exactly where its put call is placed. Names mix
     * Spanish and English and are returned exactly as written here.
     */
    public PaisesFactory(){
        values.put("GT","GUATEMALA");
        values.put("US","ESTADOS UNIDOS");
        values.put("AF","AFGHANISTAN");
        // This name and ESPAÑA contain non-ASCII letters, so the source must be compiled with the
        // encoding it was saved in, or these names reach the list and getValue garbled.
        values.put("AX","ÅLAND ISLANDS");
        values.put("AL","ALBANIA");
        values.put("DE","ALEMANIA");
        values.put("AS","AMERICAN SAMOA");
        values.put("AD","ANDORRA");
        values.put("AO","ANGOLA");
        values.put("AI","ANGUILLA");
        values.put("AQ","ANTARCTICA");
        values.put("AG","ANTIGUA Y BARBUDA");
        values.put("AN","ANTILLAS NEERLANDESAS");
        values.put("SA","ARABIA SAUDITA");
        values.put("DZ","ARGELIA");
        values.put("AR","ARGENTINA");
        values.put("AM","ARMENIA");
        values.put("AW","ARUBA");
        values.put("AU","AUSTRALIA");
        values.put("AT","AUSTRIA");
        values.put("AZ","AZERBAIJAN");
        values.put("BS","BAHAMAS");
        values.put("BH","BAHRAIN");
        values.put("BD","BANGLADESH");
        values.put("BB","BARBADOS");
        values.put("BY","BELARUS");
        values.put("BE","BELGICA");
        values.put("BZ","BELICE");
        values.put("BJ","BENIN");
        values.put("BM","BERMUDAS");
        values.put("BO","BOLIVIA");
        values.put("BQ","BONAIRE SAINT EUSTATIUS AND SABA");
        values.put("BA","BOSNIA Y HERZEGOVINA");
        values.put("BW","BOTSWANA");
        values.put("BR","BRASIL");
        values.put("IO","BRITISH INDIAN OCEAN TERRITORY");
        values.put("BN","BRUNEI DARUSSALAM");
        values.put("BG","BULGARIA");
        values.put("BF","BURKINA FASO");
        values.put("BI","BURUNDI");
        values.put("BT","BUTAN");
        values.put("CV","CABO VERDE");
        values.put("KH","CAMBOYA");
        values.put("CM","CAMERUN");
        values.put("CA","CANADA");
        values.put("TD","CHAD");
        values.put("CL","CHILE");
        values.put("CN","CHINA");
        values.put("CY","CHIPRE");
        values.put("CC","COCOS (KEELING) ISLANDS");
        values.put("CO","COLOMBIA");
        values.put("KM","COMOROS");
        values.put("CG","CONGO");
        values.put("CR","COSTA RICA");
        values.put("CI","COTE D'IVOIRE");
        values.put("HR","CROACIA");
        values.put("CU","CUBA");
        values.put("CW","CURACAO");
        values.put("DK","DINAMARCA");
        values.put("DJ","DJIBOUTI");
        values.put("DM","DOMINICA");
        values.put("TL","EAST TIMOR");
        values.put("EC","ECUADOR");
        values.put("EG","EGIPTO");
        values.put("SV","EL SALVADOR");
        values.put("AE","EMIRATOS ARABES UNIDOS");
        values.put("ER","ERITREA");
        values.put("ES","ESPAÑA");
        values.put("FM","ESTADOS FEDERADOS DE MICRONESIA");
        values.put("EE","ESTONIA");
        values.put("ET","ETIOPIA");
        values.put("RU","FEDERACION RUSA");
        values.put("FJ","FIJI");
        values.put("PH","FILIPINAS");
        values.put("FI","FINLANDIA");
        values.put("FR","FRANCIA");
        values.put("TF","FRENCH SOUTHERN TERRITORIES");
        values.put("GA","GABON");
        values.put("GM","GAMBIA");
        values.put("GE","GEORGIA");
        values.put("GH","GHANA");
        values.put("GI","GIBRALTAR");
        values.put("GD","GRANADA");
        values.put("GR","GRECIA");
        values.put("GL","GROELANDIA");
        values.put("GP","GUADALUPE");
        values.put("GU","GUAM");
        values.put("GG","GUERNSEY");
        values.put("GN","GUINEA");
        values.put("GQ","GUINEA ECUATORIAL");
        values.put("GW","GUINEA-BISSAU");
        values.put("GY","GUYANA");
        values.put("GF","GUYANA FRANCESA");
        values.put("HT","HAITI");
        values.put("HM","HEARD ISLAND AND MCDONALD ISLANDS");
        values.put("NL","HOLANDA");
        values.put("VA","HOLY SEE (VATICAN CITY STATE)");
        values.put("HN","HONDURAS");
        values.put("HK","HONG KONG");
        values.put("HU","HUNGRIA");
        values.put("IS","ICELAND");
        values.put("IN","INDIA");
        values.put("ID","INDONESIA");
        values.put("IQ","IRAK");
        values.put("IE","IRLANDA");
        values.put("BV","ISLA BOUVET");
        values.put("IM","ISLA DE MAN");
        values.put("CX","ISLA NAVIDAD");
        values.put("NF","ISLA NORFOLK");
        values.put("KY","ISLAS CAIMAN");
        values.put("CK","ISLAS COOK");
        values.put("FK","ISLAS FALKLAND (MALVINAS)");
        values.put("FO","ISLAS FAROE");
        values.put("MH","ISLAS MARSHALL");
        values.put("SB","ISLAS SALOMON");
        values.put("IL","ISRAEL");
        values.put("IT","ITALIA");
        values.put("JM","JAMAICA");
        values.put("JP","JAPON");
        values.put("JE","JERSEY");
        values.put("JO","JORDAN");
        values.put("KZ","KAZAKSTAN");
        values.put("KE","KENIA");
        values.put("KI","KIRIBATI");
        values.put("KP","KOREA, REPUBLICA DEMOC.");
        values.put("K1","KOSOVO");
        values.put("KW","KUWAIT");
        values.put("KG","KYRGYZSTAN");
        values.put("LA","LAO PEOPLE'S DEMOCRATIC REPUBLIC");
        values.put("LV","LATVIA");
        values.put("LS","LESOTHO");
        values.put("LB","LIBANO");
        values.put("LR","LIBERIA");
        values.put("LY","LIBYAN ARAB JAMAHIRIYA");
        values.put("LI","LIECHTENSTEIN");
        values.put("LT","LITHUANIA");
        values.put("LU","LUXEMBURGO");
        values.put("MO","MACAU");
        values.put("MK","MACEDONIA, THE FORMER YUGOSLAV REPUBLIC OF");
        values.put("MG","MADAGASCAR");
        values.put("MY","MALASIA");
        values.put("MW","MALAWI");
        values.put("MV","MALDIVES");
        values.put("ML","MALI");
        values.put("MT","MALTA");
        values.put("MA","MARRUECOS");
        values.put("MQ","MARTINICA");
        values.put("MR","MAURITANIA");
        values.put("MU","MAURITIUS");
        values.put("YT","MAYOTTE");
        values.put("MX","MEXICO");
        values.put("MC","MONACO");
        values.put("MN","MONGOLIA");
        values.put("ME","MONTENEGRO");
        values.put("MS","MONTSERRAT");
        values.put("MZ","MOZAMBIQUE");
        values.put("MM","MYANMAR");
        values.put("NA","NAMIBIA");
        values.put("NR","NAURU");
        values.put("NP","NEPAL");
        values.put("NC","NEW CALEDONIA");
        values.put("NI","NICARAGUA");
        values.put("NE","NIGER");
        values.put("NG","NIGERIA");
        values.put("NU","NIUE");
        values.put("MP","NORTHERN MARIANA ISLANDS");
        values.put("NO","NORUEGA");
        values.put("NZ","NUEVA ZELANDA");
        values.put("OM","OMAN");
        values.put("PK","PAKISTAN");
        values.put("PW","PALAU");
        values.put("PA","PANAMA");
        values.put("PG","PAPUA NEW GUINEA");
        values.put("PY","PARAGUAY");
        values.put("PE","PERU");
        values.put("PN","PITCAIRN");
        values.put("PF","POLINESIA FRANCESA");
        values.put("PL","POLONIA");
        values.put("PT","PORTUGAL");
        values.put("PR","PUERTO RICO");
        values.put("QA","QATAR");
        values.put("GB","REINO UNIDO");
        values.put("CF","REPUBLICA CENTRAL AFRICANA");
        values.put("CZ","REPUBLICA CHECA");
        values.put("KR","REPUBLICA DE KOREA");
        values.put("MD","REPUBLICA DE MOLDOVA");
        values.put("CD","REPUBLICA DEMOCRATICA DEL CONGO");
        values.put("DO","REPUBLICA DOMINICANA");
        values.put("IR","REPUBLICA ISLAMICA DE IRAN");
        values.put("TZ","REPUBLICA UNIDA DE TANZANIA");
        values.put("RE","REUNION");
        values.put("RW","RUANDA");
        values.put("RO","RUMANIA");
        values.put("KN","SAINT KITTS AND NEVIS");
        values.put("LC","SAINT LUCIA");
        values.put("PM","SAINT PIERRE AND MIQUELON");
        values.put("WS","SAMOA");
        values.put("BL","SAN BARTOLOME");
        values.put("SM","SAN MARINO");
        values.put("MF","SAN MARTIN (LADO FRANCES)");
        values.put("VC","SAN VICENTE Y GRANADINAS");
        values.put("SH","SANTA ELENA");
        values.put("ST","SAO TOME AND PRINCIPE");
        values.put("SN","SENEGAL");
        values.put("RS","SERBIA");
        values.put("SC","SEYCHELLES");
        values.put("SL","SIERRA LEONA");
        values.put("SG","SINGAPUR");
        values.put("SX","SINT MAARTEN (LADO HOLANDES)");
        values.put("SK","SLOVAKIA");
        values.put("SI","SLOVENIA");
        values.put("SO","SOMALIA");
        values.put("ZA","SOUTH AFRICA");
        values.put("GS","SOUTH GEORGIA AND THE SOUTH SANDWICH ISLANDS");
        values.put("SS","SOUTH SUDAN");
        values.put("LK","SRI LANKA");
        values.put("SD","SUDAN");
        values.put("SE","SUECIA");
        values.put("CH","SUIZA");
        values.put("SR","SURINAM");
        values.put("SJ","SVALBARD AND JAN MAYEN");
        values.put("SZ","SWAZILAND");
        values.put("SY","SYRIAN ARAB REPUBLIC");
        values.put("TH","TAILANDIA");
        values.put("TW","TAIWAN, PROVINCIA DE CHINA");
        values.put("TJ","TAJIKISTAN");
        values.put("PS","TERRITORIO PALESTINO OCUPADO");
        values.put("TG","TOGO");
        values.put("TK","TOKELAU");
        values.put("TO","TONGA");
        values.put("TT","TRINIDAD Y TOBAGO");
        values.put("TN","TUNISIA");
        values.put("TM","TURKMENISTAN");
        values.put("TC","TURKS AND CAICOS ISLANDS");
        values.put("TR","TURQUIA");
        values.put("TV","TUVALU");
        values.put("UA","UCRANIA");
        values.put("UG","UGANDA");
        values.put("UM","UNITED STATES MINOR OUTLYING ISLANDS");
        values.put("UY","URUGUAY");
        values.put("UZ","UZBEKISTAN");
        values.put("VU","VANUATU");
        values.put("VE","VENEZUELA");
        values.put("VN","VIETNAM");
        values.put("VG","VIRGIN ISLANDS, BRITISH");
        values.put("VI","VIRGIN ISLANDS, U.S.");
        values.put("WF","WALLIS Y FUTUNA");
        values.put("EH","WESTERN SAHARA");
        values.put("YE","YEMEN");
        values.put("ZM","ZAMBIA");
        values.put("ZW","ZIMBABWE");
    }

    @Override
    public void setValues() {
        // A new list is built on every call, so a later call publishes a fresh list that reflects
        // the map at that moment.
        List<LovDTO> paises = new ArrayList<>();

        // forEach on a LinkedHashMap visits entries in insertion order, giving one LovDTO per map
        // entry in constructor order, with GT first and US second.
        values.forEach((key,value)->{
            // The LovDTO key is the bare code and the label is the code, " - " and the name; for
            // example ("GT","GUATEMALA") becomes key "GT" with label "GT - GUATEMALA", while
            // getValue("GT") returns only "GUATEMALA".
            paises.add(new LovDTO(key, key + " - " + value));
        });

        // The list is registered under the fixed name "LIST_PAISES", and anything reading it back
        // from ValuesDTOFactory must use this exact string.
        ValuesDTOFactory.addValue("LIST_PAISES",paises);
    }

    @Override
    public String getValue(String key) {
        // Returns the name without the code, or null when the code is absent. Matching is exact
        // and case-sensitive, so "gt" or " GT" gives null. A null key also gives null, because
        // HashMap-based maps accept null keys.
        return values.get(key);
    }

    @Override
    public boolean isExist(String key) {
        // True only for a code put in the constructor, using the same exact, case-sensitive match
        // as getValue; since no stored name is null, this always agrees with getValue(key) !=
        // null.
        return values.containsKey(key);
    }
}
