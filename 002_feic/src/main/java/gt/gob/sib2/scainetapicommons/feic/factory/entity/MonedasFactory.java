/*
 * Holds a fixed table that maps three-letter currency codes to descriptive names. It serves that
 * table in two ways: as single lookups by code through getValue and isExist, and as a list of
 * options that setValues publishes to ValuesDTOFactory under the key LIST_MONEDAS. All the data is
 * written in the constructor and no shown method changes it afterwards. Because the table is built
 * per instance, every new MonedasFactory holds its own copy of the same entries.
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
 * Implements IValueKey with the pattern the other factories in this package also follow: a
 * code-to-description map, a method that turns the map into a list and publishes it, and two
 * lookups by code.
 */
public class MonedasFactory implements IValueKey {
    /**
     * Matches the first key put into the map, so callers can refer to the local currency without
     * writing the literal; isExist(GTQ) is true for any instance.
     */
    public static final String GTQ = "GTQ";

    /**
     * Code-to-description map, keyed case-sensitively. It is a LinkedHashMap so iteration follows
     * insertion order; with a plain HashMap the published option list would come out in an
     * arbitrary order.
     */
    private Map<String, String> values;

    /**
     * Fills the map once per construction. Entries are not sorted by code. GTQ, USD and EUR are
     * put first, and the rest follow roughly in alphabetical order of their descriptions. That
     * insertion order is exactly the order of the list that setValues publishes.
     */
    public MonedasFactory() {
        values = new LinkedHashMap<>();

        // Putting the same key twice would overwrite the earlier description and keep the earlier
        // position, so each code appears here only once.
        values.put("GTQ", "QUETZAL");
        values.put("USD", "DOLAR ESTADOUNIDENSE");
        values.put("EUR", "EURO");
        values.put("AFN", "AFGHANI");
        values.put("DZD", "ALGERIAN DINAR");
        values.put("AZN", "AZERBAIJANIAN MANAT");
        values.put("BHD", "BAHRAINI DINAR");
        values.put("THB", "BAHT");
        values.put("PAB", "BALBOA");
        values.put("BMD", "BERMUDIAN DOLLAR");
        values.put("VEB", "BOLIVAR");
        values.put("VEF", "BOLIVAR VENEZOLANO FUERTE");
        values.put("BOB", "BOLIVIANO");
        values.put("CVE", "CAPE VERDE ESCUDO");
        values.put("GHC", "CEDI");
        values.put("XOF", "CFA FRANC BCEAO ");
        values.put("XAF", "CFA FRANC BEAC ");
        values.put("XPF", "CFP FRANC");
        values.put("CRC", "COLON COSTARRICENSE");
        values.put("SVC", "COLON SALVADOREÑO");
        values.put("KMF", "COMORO FRANC");
        values.put("BAM", "CONVERTIBLE MARKS");
        values.put("NIO", "CORDOBA ORO");
        values.put("CYP", "CYPRUS POUND");
        values.put("CZK", "CZECH KORUNA");
        values.put("GMD", "DALASI");
        values.put("MKD", "DENAR");
        values.put("KWD", "DINAR DE KUWAIT");
        values.put("SDD", "DINAR DE SUDAN");
        values.put("YUM", "DINAR DE YUGOSLAVIA");
        values.put("JOD", "DINAR JORDANO");
        values.put("LYD", "DINAR LIBIO");
        values.put("CSD", "DINAR SERBIO");
        values.put("DJF", "DJIBOUTI FRANC");
        values.put("STD", "DOBRA");
        values.put("AUD", "DOLAR AUSTRALIANO");
        values.put("BZD", "DOLAR BELICEÑO");
        values.put("CAD", "DOLAR CANADIENSE");
        values.put("BSD", "DOLAR DE BAHAMAS");
        values.put("BBD", "DOLAR DE BARBADOS");
        values.put("BND", "DOLAR DE BRUNEI");
        values.put("FJD", "DOLAR DE FIJI");
        values.put("GYD", "DOLAR DE GUYANA");
        values.put("HKD", "DOLAR DE HONG KONG");
        values.put("KYD", "DOLAR DE LAS ISLAS CAIMAN");
        values.put("SBD", "DOLAR DE LAS ISLAS SALOMON");
        values.put("NAD", "DOLAR DE NAMIBIA");
        values.put("NZD", "DOLAR DE NUEVA ZELANDA");
        values.put("TWD", "DOLAR DE NUEVO TAIWAN");
        values.put("SGD", "DOLAR DE SINGAPUR");
        values.put("TTD", "DOLAR DE TRINIDAD Y TOBAGO");
        values.put("ZWD", "DOLAR DE ZIMBAWE");
        values.put("XCD", "DOLAR DEL ESTE CARIBE?O");
        values.put("JMD", "DOLAR JAMAIQUINO");
        values.put("LRD", "DOLAR LIBERIANO");
        values.put("VND", "DONG");
        values.put("GRD", "DRACMA");
        values.put("AMD", "DRAM DE ARMENIA");
        values.put("PTE", "ESCUDO PORTUGUES");
        values.put("ETB", "ETHIOPIAN BIRR");
        values.put("HUF", "FORINT");
        values.put("CDF", "FRANC CONGOLAIS");
        values.put("BIF", "FRANCO DE BURUNDI");
        values.put("GNF", "FRANCO DE GUINEA");
        values.put("LUF", "FRANCO DE LUXEMBURGO");
        values.put("FRF", "FRANCO FRANCES");
        values.put("CHF", "FRANCO SUIZO");
        values.put("XFO", "GOLD-FRANC");
        values.put("HTG", "GOURDE");
        values.put("PYG", "GUARANI");
        values.put("ANG", "GUILDER DE ANTILLAS HOLANDESAS");
        values.put("AWG", "GUILDER DE ARUBA");
        values.put("NLG", "GUILDER DE HOLANDA");
        values.put("SRG", "GUILDER DE SURINAME");
        values.put("UAH", "HRYVNIA");
        values.put("ISK", "ICELAND KRONA");
        values.put("IRR", "IRANIAN RIAL");
        values.put("IQD", "IRAQI DINAR");
        values.put("KES", "KENYAN SHILLING");
        values.put("PGK", "KINA");
        values.put("LAK", "KIP");
        values.put("SEK", "KRONA DE SUECIA");
        values.put("DKK", "KRONE DANES");
        values.put("NOK", "KRONE NORUEGO");
        values.put("EEK", "KROON");
        values.put("HRK", "KUNA CROATA");
        // ZMK and MWK share the description KWACHA, so a description does not identify a single
        // code; lookups must always go from code to description.
        values.put("ZMK", "KWACHA");
        values.put("MWK", "KWACHA");
        values.put("AOA", "KWANZA");
        values.put("MMK", "KYAT");
        values.put("GEL", "LARI");
        values.put("LVL", "LATVIAN LATS");
        values.put("ALL", "LEK");
        values.put("HNL", "LEMPIRA");
        values.put("SLL", "LEONE");
        values.put("ROL", "LEU");
        values.put("BGN", "LEV BULGARO");
        values.put("GIP", "LIBRA DE GIBRALTAR");
        values.put("FKP", "LIBRA DE LAS ISLAS FALKLAND");
        values.put("SHP", "LIBRA DE SANTA ELENA");
        values.put("EGP", "LIBRA EGIPCIA");
        values.put("GBP", "LIBRA ESTERLINA");
        values.put("IEP", "LIBRA IRLANDESA");
        values.put("LBP", "LIBRA LIBANESA");
        values.put("SYP", "LIBRA SIRIA");
        values.put("SZL", "LILANGENI");
        values.put("MTL", "LIRA DE MALTA");
        values.put("ITL", "LIRA ITALIANA");
        values.put("LTL", "LITHUANIAN LITUS");
        values.put("LSL", "LOTI");
        values.put("MGF", "MALAGASY FRANC");
        values.put("MYR", "MALAYSIAN RINGGIT");
        values.put("TMM", "MANAT");
        values.put("MZM", "METICAL");
        values.put("MDL", "MOLDOVAN LEU");
        values.put("MAD", "MOROCCAN DIRHAM");
        values.put("BOV", "MVDOL");
        values.put("NGN", "NAIRA");
        values.put("ERN", "NAKFA");
        values.put("ILS", "NEW ISRAELI SHEQEL");
        values.put("BTN", "NGULTRUM");
        values.put("PEN", "NUEVO SOL");
        values.put("XAU", "ORO");
        values.put("MRO", "OUGUIYA");
        values.put("TOP", "PA?ANGA");
        values.put("XPD", "PALLADIUM");
        values.put("MOP", "PATACA");
        values.put("ARS", "PESO ARGENTINO");
        values.put("CLP", "PESO CHILENO");
        values.put("COP", "PESO COLOMBIANO");
        values.put("CUP", "PESO CUBANO");
        values.put("GWP", "PESO DE GUINEA-BISSAU");
        values.put("DOP", "PESO DOMINICANO");
        values.put("PHP", "PESO FILIPINO");
        values.put("MXN", "PESO MEXICANO");
        values.put("UYU", "PESO URUGUAYO");
        values.put("XAG", "PLATA");
        values.put("XPT", "PLATINUM");
        values.put("BWP", "PULA");
        values.put("QAR", "QATARI RIAL");
        values.put("ZAR", "RAND");
        values.put("BRL", "REAL BRASILEÑO");
        values.put("OMR", "RIAL OMANI");
        values.put("KHR", "RIEL");
        values.put("BYR", "RUBLO BIELORRUSO");
        // RUR and RUB both map to RUBLO RUSO, another case where two codes produce entries with
        // the same description text.
        values.put("RUR", "RUBLO RUSO");
        values.put("RUB", "RUBLO RUSO");
        values.put("MVR", "RUFIYAA");
        values.put("INR", "RUPIA DE LA INDIA");
        values.put("MUR", "RUPIA DE MAURITIUS");
        values.put("NPR", "RUPIA DE NEPAL");
        values.put("SCR", "RUPIA DE SEYCHELLES");
        values.put("LKR", "RUPIA DE SRI LANKA");
        values.put("PKR", "RUPIA PAKISTANI");
        values.put("IDR", "RUPIAH");
        values.put("RWF", "RWANDA FRANC");
        values.put("SAR", "SAUDI RIYAL");
        values.put("XDR", "SDR");
        values.put("UGX", "SHILLING DE UGANDA");
        values.put("SKK", "SLOVAK KORUNA");
        values.put("KGS", "SOM");
        values.put("SOS", "SOMALI SHILLING");
        values.put("TJS", "SOMONI");
        values.put("BDT", "TAKA");
        values.put("WST", "TALA");
        values.put("TZS", "TANZANIAN SHILLING");
        values.put("KZT", "TENGE");
        values.put("TPE", "TIMOR ESCUDO");
        values.put("SIT", "TOLAR");
        values.put("MNT", "TUGRIK");
        values.put("TND", "TUNISIAN DINAR");
        values.put("TRY", "TURKISH LIRA");
        values.put("TRL", "TURKISH LIRA");
        values.put("AED", "UAE DIRHAM");
        values.put("XFU", "UIC-FRANC");
        values.put("UZS", "UZBEKISTAN SUM");
        values.put("VUV", "VATU");
        values.put("KRW", "WON SURCOREANO");
        values.put("YER", "YEMENI RIAL");
        values.put("JPY", "YEN");
        values.put("CNY", "YUAN RENMINBI");
        values.put("PLN", "ZLOTY");
    }

    @Override
    public void setValues() {
        // Builds a new list on each call, so calling setValues again publishes a fresh list rather
        // than appending to one published earlier.
        List<LovDTO> monedas = new ArrayList<>();
        // Each label joins code and description with " - ". For example, the entry for USD becomes
        // a LovDTO with key USD and label "USD - DOLAR ESTADOUNIDENSE". List order follows the
        // map's insertion order, starting with GTQ.
        this.values.forEach((key, value) -> monedas.add(new LovDTO(key, key + " - " + value)));
        ValuesDTOFactory.addValue("LIST_MONEDAS", monedas);
    }

    /**
     * Returns the description for an exact code match. Any code not in the table, a lower-case
     * code such as "usd", or null returns null, because the map never holds a null key.
     */
    @Override
    public String getValue(final String key) {
        return this.values.get(key);
    }

    /**
     * Checks only whether the key is present, with the same case-sensitive match as getValue. It
     * returns false for null or for unknown codes.
     */
    @Override
    public boolean isExist(final String key) {
        return this.values.containsKey(key);
    }
}
