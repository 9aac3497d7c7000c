package gt.gob.sib2.scainetapiutil.listeners.general;

/**
 * Se utiliza para indicar que es un servicio.
 *
 */
public interface IService
{

}
