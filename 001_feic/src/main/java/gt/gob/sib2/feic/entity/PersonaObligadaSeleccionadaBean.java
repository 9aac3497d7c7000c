/*
 * JPA mapping of persona_obligada_seleccionada; the selected profile is stored as a bare integer,
 * so reaching the PersonaObligadaBean itself takes a separate lookup by that id.
 */
package gt.gob.sib2.feic.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The one row (id Commons.PersonaObligadaSeleccionada.ID) holding the id of the selected profile.
 */
@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Table(name = "persona_obligada_seleccionada")
@Entity
public class PersonaObligadaSeleccionadaBean {
	/**
	 * No generator: the caller sets it.
	 */
	@Id
	@Getter @Setter
	private Integer id;

	@Getter @Setter
	@Column(name = "persona_obligada")
	private Integer personaObligada;
}
