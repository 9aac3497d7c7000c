/*
 * Lists the token types, each carrying an id, a library file name and a location. TEST has no id
 * and uses placeholder text. Three constants resolve their location from classpath resources while
 * the enum initializes. Those resources must therefore be present; otherwise getResource returns
 * null and the getPath call throws.
 */
package gt.gob.sib2.scainetapiutil.keystore;

public enum TipoToken {
    TEST, //SOLO PARA PRUEBAS.
    CAMARA_SAFE_NET (1,"eTPKCS11.dll","C:\\Windows\\System32\\eTPKCS11.dll"),
    INFILE (2,"gtop11dotnet.dll", TipoToken.class.getClassLoader().getResource("gtop11dotnet.dll").getPath()),
    CAMARA_GEMALTO (3,"eps2003csp11.dll",TipoToken.class.getClassLoader().getResource("eps2003csp11.dll").getPath()),
    BIT_4_ID(4,"bit4xpki.dll",TipoToken.class.getClassLoader().getResource("bit4xpki.dll").getPath());


    private Integer id;
    private String name;
    private String location;

    /**
     * Used only by TEST, leaving its id null.
     */
    TipoToken (){
        this.id = null;
        this.name = "TEST";
        this.location = "TEST";
    }

    TipoToken (Integer id, String name, String location){
        this.id = id;
        this.name = name;
        this.location = location;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }
}
