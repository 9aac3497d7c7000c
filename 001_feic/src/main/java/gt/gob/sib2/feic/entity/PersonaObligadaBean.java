package gt.gob.sib2.feic.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Perfil ScaiAPP. The id is assigned by the caller (Commons.PersonaObligada.ID for the first one,
 * then PersonaObligadaDao.next()), never generated. info holds the encrypted validator text.
 */
@NoArgsConstructor
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Table(name = "persona_obligada")
@Entity
public class PersonaObligadaBean {
	@Id
	@EqualsAndHashCode.Include
	@Getter @Setter
	private Integer id;

	@Getter @Setter
	private String nombre;

	@Getter @Setter
	private String info;

	@Getter @Setter
	private String actividad;

	@Getter @Setter
	private String alias;

	@Getter @Setter
	private String nombreCorto;

	// A plain binary column: the SQLite driver reads no Blob.
	@Getter @Setter
	private byte[] imagen;

	@Getter @Setter
	private Boolean activo;

	/**
	 * The text the profile combo shows: the alias, or the name while there is none (the first
	 * profile, loaded from the welcome screen, gets its alias only through an edit).
	 */
	@Override
	public String toString() {
		return alias != null && !alias.isEmpty() ? alias : nombre;
	}
}
