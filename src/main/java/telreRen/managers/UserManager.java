/*
 * Holds the screen-share state as two static maps keyed by the suspect's name: one maps to the
 * staff member checking them, the other to the reason. The constructor creates both maps, so it
 * must run before any static method is called. Only caratelando decides who counts as under screen
 * share.
 */
package telreRen.managers;

import java.util.HashMap;
import java.util.Map;

public class UserManager {

	static Map<String, String> caratelando;
		static Map<String, String> motivo;

	public UserManager() {
		caratelando = new HashMap<>();
		motivo = new HashMap<>();
	}

	static String ultimoEmSS;
	public	static String getCaraTelando(String caraemss) {
		return caratelando.get(caraemss);	
	}

	public static String getMotivo(String caraemss) {
		return motivo.get(caraemss);	
	}

	public static String getEmSS() {
		// Keeps the last key the loop visits, so with one entry it returns that name. On an empty
		// map it returns whatever an earlier call left behind.
		for(String emss : caratelando.keySet()) ultimoEmSS = emss;
		return ultimoEmSS;
	}

	public static void setCaraTelando(String caraemss,String caratelandoo) {
		 caratelando.put(caraemss, caratelandoo);	
	}
	public static void setMotivo(String caraemss,String motivoo) {
		motivo.put(caraemss, motivoo);	
	}
	
	public static void remove(String caraemss) {
		caratelando.remove(caraemss);
		motivo.remove(caraemss);
		
	}
	public static Map<String, String> get() {
		return caratelando;
	}
	public static boolean verificar(String name) {
		if(caratelando.containsKey(name)) {
			return true;
		}else {
			return false;
		}
	}

	public static void clear() {
		caratelando.clear();
		motivo.clear();
		
	}

}
