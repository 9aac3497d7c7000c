/*
 * Holds a location name paired with a list of IP address strings, with value-based equality,
 * hashing and text form.
 */
package gt.gob.sib2.scainetspring.config.beans;

import java.util.List;

public class IpsLocales {
	
	private String local;
	private List<String> ips;
	
	public String getLocal() { return this.local; }
	
	public List<String> getIps() { return this.ips; }
	
	public void setLocal(final String local) { this.local = local; }
	
	public void setIps(final List<String> ips) { this.ips = ips; }
	
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof IpsLocales)) return false;
		final IpsLocales other = (IpsLocales) o;
		// Equality also requires the other object to accept this one through canEqual, so a
		// subclass that overrides canEqual does not equal a plain IpsLocales.
		if (!other.canEqual((Object) this)) return false;
		final Object this$local = this.getLocal();
		final Object other$local = other.getLocal();
		if (this$local == null ? other$local != null : !this$local.equals(other$local)) return false;
		final Object this$ips = this.getIps();
		final Object other$ips = other.getIps();
		// The lists are compared with List.equals, so the same addresses in a different order are
		// not equal.
		if (this$ips == null ? other$ips != null : !this$ips.equals(other$ips)) return false;
		return true;
	}
	
	protected boolean canEqual(final Object other) { return other instanceof IpsLocales; }
	
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $local = this.getLocal();
		// A null field contributes 43; with both fields null, the hash is (1*59+43)*59+43 = 6061.
		result = result * PRIME + ($local == null ? 43 : $local.hashCode());
		final Object $ips = this.getIps();
		result = result * PRIME + ($ips == null ? 43 : $ips.hashCode());
		return result;
	}
	
	public String toString() { return "IpsLocales(local=" + this.getLocal() + ", ips=" + this.getIps() + ")"; }
}
