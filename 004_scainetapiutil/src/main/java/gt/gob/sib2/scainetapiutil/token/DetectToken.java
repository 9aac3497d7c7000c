/*
 * Polls once a second, on whichever thread runs it, for a connected hardware token by asking
 * CertificateUtils.isConectado about each type in the fixed test list, in list order. The first
 * type that answers is stored in tokenConectado and reported to the listener as connected. Later
 * passes check only that stored token, and when it stops answering the search starts again. Set
 * the listener before starting the thread, because the callback is made without a null check.
 * Interrupting the thread ends the loop.
 */
package gt.gob.sib2.scainetapiutil.token;

import gt.gob.sib2.scainetapiutil.keystore.CertificateUtils;
import gt.gob.sib2.scainetapiutil.keystore.TipoToken;

import java.util.Arrays;
import java.util.List;

public class DetectToken implements Runnable{
	private MessajeStatusToken message;
	private OnDetectToken onDetectToken;
	/**
	 * Order matters here: the first type that reports as connected wins, and the types after it
	 * are not tried on that pass.
	 */
	private List<TipoToken> testTokens;
	private TipoToken tokenConectado;
	
	public DetectToken(){
		message = new MessajeStatusToken();
		testTokens = Arrays.asList(TipoToken.TEST,
				TipoToken.CAMARA_SAFE_NET,
				TipoToken.INFILE,
				TipoToken.CAMARA_GEMALTO,
				TipoToken.BIT_4_ID);
	}
	
	public void setOnDetectToken(OnDetectToken onDetectToken){
		this.onDetectToken = onDetectToken;
	}
	
	@Override
	public void run() {
		while (true) {
			try {
				// Checks again the token that was found earlier, so unplugging it sends the loop
				// back into the full search on this same pass.
				if(message.isConected() && !CertificateUtils.isConectado(tokenConectado)){
					message.setConected(false);
				}
				if(!message.isConected()){
					for (TipoToken tipoToken : testTokens) {
						System.out.println("Intentando conectar: " + tipoToken);
						if(CertificateUtils.isConectado(tipoToken)) {
							message.setConected(true);
							tokenConectado = tipoToken;
							// If no listener is set, this throws after the state is already marked
							// connected, and the generic catch below only prints the trace.
							onDetectToken.setDetectedToken(tipoToken, "CONECTADO", tipoToken.name(), true);
							System.out.println("Se ha conectado token " + tipoToken);
							break;
						} 
					}
					// While nothing is found, this disconnected callback fires on every pass, once
					// a second, while the connected callback fires once per connection.
					if(!message.isConected()){
						message.setConected(false);
						onDetectToken.setDetectedToken(TipoToken.TEST, "DESCONECTADO", "SIN DESCRIPCIÓN", false);
						System.out.println("No se detecto ningun token conectado");
					}
				}
				
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag before leaving, so the code that started the thread
				// can still see that it was interrupted.
				Thread.currentThread().interrupt();
				return;
			} catch (Exception e) {
				// Other failures are printed and the loop keeps polling.
				e.printStackTrace();
			}
		}
		
	}
	
	public interface OnDetectToken {
		public void setDetectedToken(TipoToken tipoToken, String estado, String descripcion, boolean conectado);
	}
}
