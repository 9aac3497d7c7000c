/*
 * Builds and drives one numbered Firmante panel inside the Juridico form. Field definitions come
 * from FirmantesFactory, and the constructor tells the base FormPanelLayout which fields start
 * disabled or hidden before it initializes. Listeners attached in personalizacionLovDto and
 * personalizacionButton then enable dependent fields, fill municipality fields, toggle the PEP
 * panels, add PEP entries and recompute whether NIT is required. initial and setFirmanteRepLegal
 * show or hide the signer's personal-data lines based on REPRESENTANTE_LEGAL. The five child list
 * panels are built in getPanel and looked up again by type in validaciones, getJSON and onEdit,
 * which turn field values into one JSON object and read that shape back.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.firmantes;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.FirmantesFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.form.feic.general.nacionalidades.TemplatePrincipalNacionalidades;
import gt.gob.sib2.feic.form.feic.general.telefonos.TemplatePrincipalTelefonos;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicGeneralFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.validate.DpiValidate;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

/**
 * Each instance is one Firmante panel. The base class gives access to fields by the integer ids in
 * Commons.Ids.Feic.Juridico.Firmante.Fields through getString, getDate, setStringInitial and
 * similar methods. OnEdit lets a caller load a saved JSONObjectBean into the panel.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {
    /**
     * Created once per panel and shared by the three department listeners. Each listener passes it
     * to setValues for its own municipality field.
     */
    private MunicipiosFactory municipiosFactory;
    /**
     * Used only to label the path; for example, cantidad 2 gives the path "Firmante 2".
     */
    private Integer cantidad;

    /**
     * Holds this panel's PathBean and its lists of initially disabled or hidden ids. getPanel
     * passes getPathForm() to every child panel it builds.
     */
    private FormConfig formConfig;

    public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
        this.cantidad = cantidad;
        this.municipiosFactory = new MunicipiosFactory();
        this.formConfig = new FormConfig();

        // The PathBean records this node and its parent, which places this panel under
        // pathBeanParent in the path chain.
        PathBean pathBean = new PathBean();
        pathBean.setPath("Firmante " + cantidad);
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        this.formConfig.setPathForm(pathBean);
        // These fields start disabled because each depends on another choice. The ID number and
        // passport country wait for DOCTO_ID, departments wait for their country, municipalities
        // wait for their department, zone waits for residence country, and the migratory fields
        // wait for birth country and condition. The listeners in personalizacionLovDto change
        // their state later.
        this.formConfig.getDisableInitFields().addAll(Arrays.asList(
                // Firmante y datos personales
                Commons.Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_PASAPORTE,
                Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_LUGAR,
                Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_LUGAR,
                Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_NACIMIENTO,
                Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_NACIMIENTO,
                Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_RESIDENCIA,
                Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_RESIDENCIA,
                Commons.Ids.Feic.Juridico.Firmante.Fields.ZONA_RESIDENCIA,
                Commons.Ids.Feic.Juridico.Firmante.Fields.CONDICION_MIGRATORIA,
                Commons.Ids.Feic.Juridico.Firmante.Fields.OTRA_CONDICION_MIGRATORIA
        ));

        // The three PEP add buttons start hidden. The PEP, FAMILIAR_PEP and ASOCIADO_PEP listeners
        // show them when the answer is "S".
        this.formConfig.getNoVisiblesInitFields().addAll(Arrays.asList(
                Commons.Ids.Feic.Juridico.Firmante.Fields.BUTTON_FAMILIAR_PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.BUTTON_ASOCIADO_PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.BOTON_ADD_DATOS_PEP
        ));

        // The PEP label line and the three PEP list panels start hidden. setFirmanteRepLegal and
        // the PEP listeners decide later whether they appear.
        this.formConfig.getNoVisiblesInitLines().addAll(Arrays.asList(
                Commons.Ids.Feic.Juridico.Firmante.Fields.LABEL_PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP
        ));

        // The order matters: the config lists are filled first, then handed to the base class, and
        // only then is init called, so init sees the complete configuration.
        super.setFormConfig(this.formConfig);

        super.init();
    }

    /**
     * The base layout is built from these field definitions; they are supplied by FirmantesFactory
     * rather than assembled here.
     */
    protected Formulario getFormulario() {
        return FirmantesFactory.getFields();
    }

    /**
     * Each failed rule adds one message to validar, and the method never stops early. A single
     * call can therefore report DPI, PEP, nationality, telephone and NIT problems together. Each
     * message is keyed by a field id and carries the node to point at, which is either a field
     * component or a list panel.
     */
    protected void validaciones(PathBean validar) {
        String repLegal = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL);
        // Only the exact value "S" counts. Null and "N" both leave isRepLegal false, which turns
        // on the nationality and telephone checks below.
        Boolean isRepLegal = repLegal != null && repLegal.equals("S");

        String doctoId = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.DOCTO_ID);

        // The DPI is checked only for document type "D". With "P" or no type, the number is not
        // validated here, and a null NUMERO_ID is skipped too.
        if (doctoId != null && doctoId.equals("D")) {
            String dpi = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID);
            if (dpi != null && !DpiValidate.isValid(String.valueOf(dpi))) {
                Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID);
                validar.addMensaje(Commons.Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID, "El DPI es incorrecto", node);
            }
        }

        // The three PEP checks follow one pattern. When the yes/no field is "S", the matching list
        // panel must hold at least one entry; otherwise the message is attached to the yes/no
        // field rather than the panel. These checks depend only on their own answers, not on
        // REPRESENTANTE_LEGAL.
        String familiarPep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP);
        if (familiarPep != null && familiarPep.equals("S")) {
            // findPanelTemplate looks the child up by id and class. getPanel is where a
            // TemplatePrincipalFamiliarPep is built for this id, so the class named here and the
            // type built there have to agree.
            TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(
                    TemplatePrincipalFamiliarPep.class,
                    Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP);

            if (familiarPepApp.isEmpty()) {
                Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP);

                validar.addMensaje(Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP,
                        "Ingrese al menos un pariente PEP",
                        node);
            }
        }

        String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP);
        if (asociadoPep != null && asociadoPep.equals("S")) {
            TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(
                    TemplatePrincipalAsociadoPep.class,
                    Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP);

            if (asociadoPepApp.isEmpty()) {
                Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP);

                validar.addMensaje(Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP,
                        "Ingrese al menos un asociado PEP",
                        node);
            }
        }

        String pep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PEP);
        if (pep != null && pep.equals("S")) {
            TemplatePrincipalDatosPep datosPep = findPanelTemplate(
                    TemplatePrincipalDatosPep.class,
                    Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP);

            if (datosPep.isEmpty()) {
                Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.Firmante.Fields.PEP);

                validar.addMensaje(Commons.Ids.Feic.Juridico.Firmante.Fields.PEP,
                        "Ingrese al menos un dato PEP",
                        node);
            }
        }

        // Nationalities and telephones are required only when REPRESENTANTE_LEGAL is not "S". For
        // example, null or "N" means both lists must be non-empty. Unlike the PEP checks, these
        // messages point at the panel itself.
        if (!isRepLegal) {
            TemplatePrincipalNacionalidades nacionalidadesForm =
                    findPanelTemplate(TemplatePrincipalNacionalidades.class,
                            Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_NACIONALIDADES);

            if (nacionalidadesForm.isEmpty()) {
                validar.addMensaje(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_NACIONALIDADES,
                        "Indicar al menos una nacionalidad", nacionalidadesForm);
            }

            TemplatePrincipalTelefonos telefonosForm =
                    findPanelTemplate(TemplatePrincipalTelefonos.class,
                            Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_TELEFONO_CELULAR);

            if (telefonosForm.isEmpty()) {
                validar.addMensaje(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_TELEFONO_CELULAR,
                        "Indicar al menos un número telefónico", telefonosForm);
            }
        }

        // The NIT is validated only when the birth country is "GT" and the NIT is non-null. For
        // any other birth country, or an empty NIT, no NIT message is added even if the field
        // holds a value.
        String paisNacimiento = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_NACIMIENTO);
        String nit = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.NIT);
        if (nit != null && paisNacimiento != null && paisNacimiento.equals("GT")) {
            if (!NitValidate.isValid(nit)) {
                Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.Firmante.Fields.NIT);

                validar.addMensaje(Commons.Ids.Feic.Juridico.Firmante.Fields.NIT,
                        "El NIT es incorrecto",
                        node);
            }
        }
    }

    /**
     * Starts from the base class's panel and replaces it with a dedicated child template for the
     * five list ids. Any other id returns the base panel unchanged. Each child receives this
     * panel's PathBean from formConfig.
     */
    @Override
    protected Node getPanel(Integer correlativo) {
        Node panel = super.getPanel(correlativo);

        if (correlativo.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP)) {
            panel = new TemplatePrincipalFamiliarPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP)) {
            panel = new TemplatePrincipalAsociadoPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP)) {
            panel = new TemplatePrincipalDatosPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_TELEFONO_CELULAR)) {
            panel = new TemplatePrincipalTelefonos(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_NACIONALIDADES)) {
            panel = new TemplatePrincipalNacionalidades(formConfig.getPathForm());
        }

        return panel;
    }

    /**
     * Hook that receives a list-of-values field id and its OnAddListener. Each branch registers
     * how later changes of that field affect other fields. Ids without a branch get no listener
     * here.
     */
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.DOCTO_ID)) {
            // NUMERO_ID's disabled state follows whether any document type is chosen, with value
            // == null as the disabling case. PAIS_PASAPORTE uses the three-argument form, which
            // compares the chosen value to "P".
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID, value == null);
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_PASAPORTE, value, "P");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_LUGAR)) {
            // Only the signing-place department is tied to the signing country. Its municipality
            // is handled by the DEPARTAMENTO_LUGAR branch below.
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_LUGAR, value, "GT");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_LUGAR)) {
            // Each department listener does two steps in order. It sets the municipality's
            // disabled state from whether a department is chosen, then passes the department and
            // municipiosFactory to setValues for that municipality. The same pair repeats for
            // residence and birth.
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_LUGAR, value == null);
                super.setValues(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_LUGAR, municipiosFactory, value);
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_RESIDENCIA)) {
            // One residence-country choice drives two fields, department and zone, and both are
            // compared against "GT".
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_RESIDENCIA, value, "GT");
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.ZONA_RESIDENCIA, value, "GT");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_RESIDENCIA)) {
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_RESIDENCIA, value == null);
                super.setValues(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_RESIDENCIA, municipiosFactory, value);
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_NACIMIENTO)) {
            // Birth country drives three things. Department is compared to "GT" like the other
            // country fields. Migratory condition uses the Equals variant of the call with the
            // same "GT". Finally, the NIT required flag is recomputed, since it also depends on
            // REPRESENTANTE_LEGAL_NO_PRINCIPAL.
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_NACIMIENTO, value, "GT");
                super.setDisableWithNullEquals(Commons.Ids.Feic.Juridico.Firmante.Fields.CONDICION_MIGRATORIA, value, "GT");
                setRequeridNit();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_NACIMIENTO)) {
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_NACIMIENTO, value == null);
                super.setValues(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_NACIMIENTO, municipiosFactory,
                        value);
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.CONDICION_MIGRATORIA)) {
            // OTRA_CONDICION_MIGRATORIA is tied to the migratory condition value "8".
            node.addListener((value) -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.Firmante.Fields.OTRA_CONDICION_MIGRATORIA, value,
                        "8");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL)) {
            // The new value is ignored. setFirmanteRepLegal rereads REPRESENTANTE_LEGAL and all
            // three PEP answers, so visibility is recomputed from the whole current state.
            node.addListener((given) -> {
                setFirmanteRepLegal();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.PEP)) {
            // Each PEP answer shows its list line and add button for "S", whatever
            // REPRESENTANTE_LEGAL holds. The FAMILIAR_PEP and ASOCIADO_PEP branches below repeat
            // this for their own panel and button.
            node.addListener((value) -> {
                super.setShowLine(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Juridico.Firmante.Fields.BOTON_ADD_DATOS_PEP, value, "S");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP)) {
            node.addListener((value) -> {
                super.setShowLine(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Juridico.Firmante.Fields.BUTTON_FAMILIAR_PEP, value, "S");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP)) {
            node.addListener((value) -> {
                super.setShowLine(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Juridico.Firmante.Fields.BUTTON_ASOCIADO_PEP, value, "S");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL_NO_PRINCIPAL)) {
            // Like the birth-country listener, this recomputes whether NIT is required, because
            // that flag depends on both fields.
            node.addListener((given) -> {
                setRequeridNit();
            });
        }
    }

    /**
     * Hook for button ids. Each add button finds its PEP list panel by id and class and calls add
     * on it, so new entries land in the panel that validaciones and getJSON later read.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.BUTTON_FAMILIAR_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(
                        TemplatePrincipalFamiliarPep.class,
                        Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP);
                familiarPepApp.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.BUTTON_ASOCIADO_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(
                        TemplatePrincipalAsociadoPep.class,
                        Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP);
                asociadoPepApp.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.Firmante.Fields.BOTON_ADD_DATOS_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(
                        TemplatePrincipalDatosPep.class,
                        Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP);
                datosPepApp.add();
            });
        }
    }

    /**
     * Runs setFirmanteRepLegal once, so the first visibility state matches the values present at
     * that point without waiting for REPRESENTANTE_LEGAL to change.
     */
    protected void initial() {
        setFirmanteRepLegal();
    }

    /**
     * The signer's personal-data lines, the PEP label and the PEP panels are shown only when
     * REPRESENTANTE_LEGAL is "N", and each PEP panel also needs its own answer to be "S". For
     * example, with "N", PEP "S", FAMILIAR_PEP "N" and ASOCIADO_PEP null, the personal lines and
     * PANEL_DATOS_PEP are shown while the familiar and associate panels stay hidden. With "S" or
     * null, all of them are hidden.
     */
    private void setFirmanteRepLegal() {
        String pep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PEP);
        String familiarPep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP);
        String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP);

        String firmanteRepLegal = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL);
        // True only for "N"; null and "S" both give false.
        boolean esRepLegal = firmanteRepLegal != null && firmanteRepLegal.equals("N");

        boolean esPep = pep != null && pep.equals("S");
        boolean esAsociadoPep = asociadoPep != null && asociadoPep.equals("S");
        boolean esFamiliarPep = familiarPep != null && familiarPep.equals("S");

        // All these lines share one flag, so they appear or disappear together.
        super.setShowMultiLine(esRepLegal, new Integer[]{
                Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL_NO_PRINCIPAL,
                Commons.Ids.Feic.Juridico.Firmante.Fields.LABEL_INFORMACION_FIRMANTE,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PRIMER_NOMBRE,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PRIMER_APELLIDO,
                Commons.Ids.Feic.Juridico.Firmante.Fields.DOCTO_ID,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_NACIMIENTO,
                Commons.Ids.Feic.Juridico.Firmante.Fields.ESTADO_CIVIL,
                Commons.Ids.Feic.Juridico.Firmante.Fields.CARGO_RELACION_CLIENTE,
                Commons.Ids.Feic.Juridico.Firmante.Fields.DIRECCION_RESIDENCIA,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_RESIDENCIA,
                Commons.Ids.Feic.Juridico.Firmante.Fields.NIT,
                Commons.Ids.Feic.Juridico.Firmante.Fields.CONDICION_MIGRATORIA,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_TELEFONO_CELULAR,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_NACIONALIDADES
        });

        // When this runs, it sets each PEP panel's visibility from both flags. With
        // REPRESENTANTE_LEGAL not "N", a PEP panel is hidden here even if its answer is "S".
        super.setShowLine(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP, esRepLegal && esPep);
        super.setShowLine(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP, esRepLegal && esFamiliarPep);
        super.setShowLine(Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP, esRepLegal && esAsociadoPep);

        super.setShowLine(Commons.Ids.Feic.Juridico.Firmante.Fields.LABEL_PEP, esRepLegal);
    }

    /**
     * Builds the saved shape from the current values. It reads every field and collects the five
     * child panels' arrays. It then wraps the signing place, residence and birth place each
     * through FeicFactory.getLugar and nests all personal data into datosFirmante. Finally, it
     * wraps that with place, date, both representative answers and cargo via FeicGeneralFactory.
     * Values are read as they are, whether their fields are hidden or disabled, and no validation
     * happens here.
     */
    public JSONObjectBean getJSON() {

        String paisFirmante = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_LUGAR);
        String departamentoFirmante = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_LUGAR);
        String municipioFirmante = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_LUGAR);
        Date fecha = super.getDate(Commons.Ids.Feic.Juridico.Firmante.Fields.FECHA);

        String firmanteRepLegal = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL);
        String firmanteRepLegalNoRelacion = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL_NO_PRINCIPAL);

        String primerNombre = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PRIMER_NOMBRE);
        String segundoNombre = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.SEGUNDO_NOMBRE);
        String otrosNombres = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.OTROS_NOMBRES);
        String primerApellido = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PRIMER_APELLIDO);
        String segundoApellido = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.SEGUNDO_APELLIDO);
        String apellidoCasada = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.APELLIDO_CASADA);
        String tipoDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.DOCTO_ID);
        String numeroDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID);
        String emisionPasaporte = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_PASAPORTE);
        String nit = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.NIT);
        String sexo = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.SEXO);
        Date fechaNacimiento = super.getDate(Commons.Ids.Feic.Juridico.Firmante.Fields.FECHA_NACIMIENTO);
        String paisNacimiento = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_NACIMIENTO);
        String departamentoNacimiento = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_NACIMIENTO);
        String municipioNacimiento = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_NACIMIENTO);

        String direccionResidencia = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.DIRECCION_RESIDENCIA);
        String paisResidencia = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_RESIDENCIA);
        String departamentoResidencia = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_RESIDENCIA);
        String municipioResidencia = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_RESIDENCIA);
        BigInteger zonaResidencia = super.getBigInteger(Commons.Ids.Feic.Juridico.Firmante.Fields.ZONA_RESIDENCIA);
        String pep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PEP);
        String parientePep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP);
        String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP);
        String condicionMigratoria = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.CONDICION_MIGRATORIA);
        String otraCondicionMigratoria = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.OTRA_CONDICION_MIGRATORIA);
        String estadoCivil = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.ESTADO_CIVIL);
        String profesionOficio = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PROFESION_OFICIO);
        String email = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.CORREO_ELECTRONICO);
        String cargo = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.CARGO_RELACION_CLIENTE);

        // The same five child panels checked in validaciones are found again by id and class.
        TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(
                TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP);

        TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(
                TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP);

        TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(
                TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP);

        TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(
                TemplatePrincipalTelefonos.class, Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_TELEFONO_CELULAR);

        TemplatePrincipalNacionalidades nacionalidadesForm =
                findPanelTemplate(TemplatePrincipalNacionalidades.class,
                        Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_NACIONALIDADES);

        // Each child serialises itself through its own getJSON, so the array format is decided by
        // the child template.
        JSONArrayBean nacionalidades = nacionalidadesForm.getJSON();
        JSONArrayBean telefonos = telefonosForm.getJSON();
        JSONArrayBean datosParientePep = familiarPepForm.getJSON();
        JSONArrayBean datosAsociadoPep = asociadoPepForm.getJSON();
        JSONArrayBean datosPep = datosPepForm.getJSON();

        // The three places share one helper, so each is a country, department and municipality
        // triple in the same shape.
        JSONObjectBean lugar = FeicFactory.getLugar(
                paisFirmante, departamentoFirmante, municipioFirmante);
        JSONObjectBean residencia = FeicFactory.getLugar(
                paisResidencia, departamentoResidencia, municipioResidencia);
        JSONObjectBean nacimiento = FeicFactory.getLugar(
                paisNacimiento, departamentoNacimiento, municipioNacimiento);

        // Keep the argument order of getDatosPersonales exactly. Many neighbouring arguments are
        // Strings, so swapping two of them would still compile but pass values into the wrong
        // positions.
        JSONObjectBean datosFirmante = FeicFactory.getDatosPersonales(
                primerApellido, segundoApellido, apellidoCasada, primerNombre,
                segundoNombre, otrosNombres,
                fechaNacimiento, nacionalidades, nacimiento, condicionMigratoria,
                otraCondicionMigratoria, sexo, estadoCivil,
                profesionOficio, tipoDocumentoIdentificacion, numeroDocumentoIdentificacion,
                emisionPasaporte, nit, telefonos,
                email, direccionResidencia, residencia, zonaResidencia,
                pep, datosPep,
                parientePep, datosParientePep,
                asociadoPep, datosAsociadoPep);

        // The outer object takes the signing place, date, REPRESENTANTE_LEGAL,
        // REPRESENTANTE_LEGAL_NO_PRINCIPAL and cargo. onEdit reads the matching values from the
        // keys lugar, fecha, firmanteRepLegal, repLegal and relacion.
        JSONObjectBean object = FeicGeneralFactory.getCamposMinimosFirmanteFeicJuridico(
                lugar, fecha, firmanteRepLegal, firmanteRepLegalNoRelacion, cargo, datosFirmante);

        return object;
    }

    /**
     * Loads a saved object, the reverse of getJSON. The top-level keys hold the signing place,
     * date, both representative answers and relacion, and the nested firmante object holds
     * everything else. lugar, firmante, nacimiento and residencia are dereferenced without a null
     * check, so each is expected to be present.
     */
    @Override
    public void onEdit(JSONObjectBean data) {

        JSONObjectBean lugar = data.getJSONObject("lugar");
        Date fecha = data.getDate("fecha");
        // firmanteRepLegal is set into REPRESENTANTE_LEGAL, and repLegal into
        // REPRESENTANTE_LEGAL_NO_PRINCIPAL.
        String firmanteRepLegal = data.getString("firmanteRepLegal");
        String repLegal = data.getString("repLegal");

        JSONObjectBean datosFirmantes = data.getJSONObject("firmante");

        String primerNombre = datosFirmantes.getString("primerNombre");
        String segundoNombre = datosFirmantes.getString("segundoNombre");
        String otrosNombres = datosFirmantes.getString("otrosNombres");
        String primerApellido = datosFirmantes.getString("primerApellido");
        String segundoApellido = datosFirmantes.getString("segundoApellido");
        String apellidoCasada = datosFirmantes.getString("apellidoCasada");
        String tipoDocumentoIdentificacion = datosFirmantes.getString("tipoDocumentoIdentificacion");
        String numeroDocumentoIdentificacion = datosFirmantes.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = datosFirmantes.getString("emisionPasaporte");
        String nit = datosFirmantes.getString("nit");
        String sexo = datosFirmantes.getString("sexo");
        Date fechaNacimiento = datosFirmantes.getDate("fechaNacimiento");

        JSONArrayBean nacionalidades = datosFirmantes.getJSONArray("nacionalidades");
        JSONObjectBean lugarNacimiento = datosFirmantes.getJSONObject("nacimiento");
        String paisFirmante = lugar.getString("pais");
        String departamentoFirmante = lugar.getString("departamento");
        String municipioFirmante = lugar.getString("municipio");
        String paisNacimiento = lugarNacimiento.getString("pais");
        String departamentoNacimiento = lugarNacimiento.getString("departamento");
        String municipioNacimiento = lugarNacimiento.getString("municipio");
        String condicionMigratoria = datosFirmantes.getString("condicionMigratoria");
        String otraCondicionMigratoria = datosFirmantes.getString("otraCondicionMigratoria");
        String estadoCivil = datosFirmantes.getString("estadoCivil");
        String profesionOficio = datosFirmantes.getString("profesionOficio");
        String email = datosFirmantes.getString("email");
        // cargo is read from the top-level relacion key, not from firmante, because getJSON passes
        // cargo to the outer factory rather than into datosFirmante.
        String cargo = data.getString("relacion");
        String direccion = datosFirmantes.getString("direccionResidencia");


        JSONObjectBean lugarResidencia = datosFirmantes.getJSONObject("residencia");

        String paisResidencia = lugarResidencia.getString("pais");
        String departamentoResidencia = lugarResidencia.getString("departamento");
        String municipioResidencia = lugarResidencia.getString("municipio");
        BigInteger zonaResidencia = datosFirmantes.getBigInteger("zona");
        JSONArrayBean telefonos = datosFirmantes.getJSONArray("telefonos");
        String pep = datosFirmantes.getString("pep");
        JSONArrayBean datosPep = datosFirmantes.getJSONArray("datosPep");
        String parientePep = datosFirmantes.getString("parientePep");
        JSONArrayBean datosParientePep = datosFirmantes.getJSONArray("datosParientePep");
        String asociadoPep = datosFirmantes.getString("asociadoPep");
        JSONArrayBean datosAsociadosPep = datosFirmantes.getJSONArray("datosAsociadoPep");

        // All scalar fields are set through the base class's setInitial methods before any child
        // panel is loaded. The values read above are passed on unchanged, nulls included.
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_LUGAR, paisFirmante);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_LUGAR, departamentoFirmante);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_LUGAR, municipioFirmante);
        super.setDateInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.FECHA, fecha);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL, firmanteRepLegal);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL_NO_PRINCIPAL, repLegal);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PRIMER_NOMBRE, primerNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.SEGUNDO_NOMBRE, segundoNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.OTROS_NOMBRES, otrosNombres);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PRIMER_APELLIDO, primerApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.SEGUNDO_APELLIDO, segundoApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.APELLIDO_CASADA, apellidoCasada);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.DOCTO_ID, tipoDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.NUMERO_ID, numeroDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_PASAPORTE, emisionPasaporte);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.NIT, nit);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.SEXO, sexo);
        super.setDateInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.FECHA_NACIMIENTO, fechaNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_NACIMIENTO, paisNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_NACIMIENTO, departamentoNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_NACIMIENTO, municipioNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.CONDICION_MIGRATORIA, condicionMigratoria);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.OTRA_CONDICION_MIGRATORIA, otraCondicionMigratoria);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.ESTADO_CIVIL, estadoCivil);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PROFESION_OFICIO, profesionOficio);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.CORREO_ELECTRONICO, email);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.CARGO_RELACION_CLIENTE, cargo);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.DIRECCION_RESIDENCIA, direccion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_RESIDENCIA, paisResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.DEPARTAMENTO_RESIDENCIA, departamentoResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.MUNICIPIO_RESIDENCIA, municipioResidencia);
        super.setBigIntegerInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.ZONA_RESIDENCIA, zonaResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.PEP, pep);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.FAMILIAR_PEP, parientePep);
        super.setStringInitial(Commons.Ids.Feic.Juridico.Firmante.Fields.ASOCIADO_PEP, asociadoPep);

        // Each child panel loads its own array through its onEdit, the counterpart of the getJSON
        // used to build that array.
        TemplatePrincipalNacionalidades nacionalidadesForm =
                findPanelTemplate(TemplatePrincipalNacionalidades.class,
                        Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_NACIONALIDADES);
        nacionalidadesForm.onEdit(nacionalidades);

        TemplatePrincipalTelefonos telefonosForm = findPanelTemplate(
                TemplatePrincipalTelefonos.class,
                Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_TELEFONO_CELULAR);
        telefonosForm.onEdit(telefonos);

        TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(
                TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_FAMILIAR_PEP);
        familiarPepForm.onEdit(datosParientePep);

        TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(
                TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_ASOCIADO_PEP);
        asociadoPepForm.onEdit(datosAsociadosPep);

        TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(
                TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.Firmante.Fields.PANEL_DATOS_PEP);
        datosPepForm.onEdit(datosPep);
    }

    /**
     * NIT becomes required only when the birth country is "GT" and
     * REPRESENTANTE_LEGAL_NO_PRINCIPAL is "S". For example, "GT" with "N" gives false, and
     * switching to "S" makes it true. Every other combination, nulls included, clears the
     * requirement. Both listeners that can change these inputs call this method.
     */
    private void setRequeridNit() {
        String paisNacimiento = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.PAIS_NACIMIENTO);
        String representanteLegal = super.getString(Commons.Ids.Feic.Juridico.Firmante.Fields.REPRESENTANTE_LEGAL_NO_PRINCIPAL);
        Boolean personaNacional = paisNacimiento != null && paisNacimiento.equals("GT");
        Boolean esRepresentanteLegal = representanteLegal != null && representanteLegal.equals("S");
        super.setRequerid(Commons.Ids.Feic.Juridico.Firmante.Fields.NIT, personaNacional && esRepresentanteLegal);
    }
}
