package gt.gob.sib2.scainetspring.db;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Names the database role a ConexionDb call runs under; subclasses pick the JdbcTemplate for it.
 * Two roles with the same id are the same role.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class Roles {
	private final int id;
}
