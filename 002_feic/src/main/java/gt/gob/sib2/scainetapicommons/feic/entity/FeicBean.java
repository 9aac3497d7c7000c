/*
 * JPA entity mapped to the "feic" table, holding a named content string with its validation value,
 * version, key, type, date, owner number and four status flags. The copy constructor, setShared
 * and setEntity duplicate the column values from another instance. They differ only in how they
 * treat the id and the transient nuevo flag. None of the three copies personaObligada. A
 * @PrePersist hook fills in the date when it is missing before an insert.
 */
package gt.gob.sib2.scainetapicommons.feic.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Table(name = "feic")
@Entity
public class FeicBean {
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Getter @Setter
	private Integer id;

	@Getter @Setter
	private String identificador;
	
	@Getter @Setter
	private String version;	
	
	@Getter @Setter
	private String tipo;	

	@Getter @Setter
	private String key;	

	@Getter @Setter
	private String validador;			
	
	@Getter @Setter
	private String name;

	@Getter @Setter
	private String content;
	
	@Getter @Setter
	private Boolean finalizado;	
	
	@Getter @Setter
	private Boolean confirmado;			

	@Getter @Setter
	private Boolean terminado;	

	@Getter @Setter
	private Boolean visible;	


	@Temporal(TemporalType.DATE)
	@Getter @Setter
	private Date fecha;
	
	@Transient
	@Getter @Setter
	private Boolean nuevo = false;

	@Getter @Setter
	@Column(name = "persona_obligada")
	private Integer personaObligada;
	
	
	public FeicBean(Boolean newFlag, String name) {
		super();
		this.nuevo = newFlag;
		this.name = name;
	}	
	
	public FeicBean(Boolean newFlag) {
		super();
		this.nuevo = newFlag;
	}	
	
	/**
	 * Copies every column except personaObligada. When nuevoFlag is true, the id stays null so
	 * that the TABLE generator assigns a fresh one on persist. For example, copying a bean with id
	 * 7 and nuevoFlag true yields id null; with nuevoFlag false it yields id 7.
	 */
	public FeicBean(FeicBean feicBean, boolean nuevoFlag) {
		super();
		this.version = feicBean.getVersion();
		this.tipo = feicBean.getTipo();
		this.key = feicBean.getKey();
		this.validador = feicBean.getValidador();
		this.name = feicBean.getName();
		this.content = feicBean.getContent();
		this.finalizado = feicBean.getFinalizado();
		this.confirmado = feicBean.getConfirmado();
		this.visible = feicBean.getVisible();
		this.fecha = feicBean.getFecha();
		this.identificador = feicBean.getIdentificador();
		this.terminado = feicBean.getTerminado();
		this.nuevo = nuevoFlag;
		if(!nuevoFlag) {
			this.id = feicBean.getId();
		}else {
			this.id = null;
		}
	}	
	
	/**
	 * Unlike the copy constructor, this always takes the source id whatever the flag is, so the
	 * result refers to the same row; personaObligada keeps its current value.
	 */
	public void setShared(FeicBean feicBean, Boolean nuevoFlag) {
		this.id = feicBean.getId();
		this.version = feicBean.getVersion();
		this.tipo = feicBean.getTipo();
		this.key = feicBean.getKey();
		this.validador = feicBean.getValidador();
		this.name = feicBean.getName();
		this.content = feicBean.getContent();
		this.finalizado = feicBean.getFinalizado();
		this.confirmado = feicBean.getConfirmado();
		this.visible = feicBean.getVisible();
		this.fecha = feicBean.getFecha();
		this.identificador = feicBean.getIdentificador();
		this.terminado = feicBean.getTerminado();
		this.nuevo = nuevoFlag;
	}		

	/**
	 * Overwrites the content and status columns but keeps this instance's id and personaObligada,
	 * and clears nuevo.
	 */
	public void setEntity(FeicBean feicBean) {
		this.version = feicBean.getVersion();
		this.tipo = feicBean.getTipo();
		this.key = feicBean.getKey();
		this.validador = feicBean.getValidador();
		this.name = feicBean.getName();
		this.content = feicBean.getContent();
		this.finalizado = feicBean.getFinalizado();
		this.confirmado = feicBean.getConfirmado();
		this.visible = feicBean.getVisible();
		this.fecha = feicBean.getFecha();
		this.identificador = feicBean.getIdentificador();
		this.terminado = feicBean.getTerminado();
		this.nuevo = false;
	}		

	/**
	 * JPA runs this before an insert. It sets the date only when none was given, and
	 * TemporalType.DATE keeps just the day part.
	 */
	@PrePersist
	private void persist() {
		if (this.fecha == null) {
			this.fecha = new Date(); 
		}			
	}


}
