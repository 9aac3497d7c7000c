/*
 * JPA mapping of the colores_scaiapp table, read and written only through its Lombok accessors;
 * equality and hashing compare every field, the id included.
 */
package gt.gob.sib2.feic.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Report colour of one section (S001-S016) of a profile: the chosen color and its colorDefault.
 */
@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Table(name = "colores_scaiapp")
@Entity
public class ColoresScaiappBean {
	/**
	 * Ids are drawn from a JPA generator table, never set by the caller.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Getter @Setter
	private Integer id;

	/**
	 * Id of the owning profile, kept as a bare integer column rather than a mapped relation.
	 */
	@Getter @Setter
	@Column(name = "persona_obligada")
	private Integer personaObligada;

	@Getter @Setter
	private String seccion;

	@Getter @Setter
	private String color;

	@Getter @Setter
	@Column(name = "color_default")
	private String colorDefault;
}
