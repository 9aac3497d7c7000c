package gt.gob.sib2.scainetapiutil.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.servlet.http.HttpServletRequest;

public class NetworkUtils {

    public static Map<String, String> getIpsServerRequest(final HttpServletRequest request) {
        final Map<String, String> addressList = new HashMap<>();

        if (request != null) {

            // Adds a single entry for the client address as the container sees it; a null request
            // gives an empty map.
            addressList.put("Remote(" + request.getRemoteHost() + ")(" + request.getRemoteAddr() + ")", request.getRemoteAddr());

        }

        return addressList;
    }

    public static Map<String, String> getIpsLocalRequest(final HttpServletRequest request) {
        final Map<String, String> addressList = new HashMap<>();

        if (request != null) {
           final ReentrantLock lock = new ReentrantLock();

            lock.lock();

            final Enumeration<String> vias = request.getHeaders("Via");
            while (vias.hasMoreElements()) {
                final String via = vias.nextElement();
                addressList.put("Vía(" + via + ")", via);
            }

            final Enumeration<String> forwarders = request.getHeaders("x-forwarded-for");
            while (forwarders.hasMoreElements()) {
                final String forwarder = forwarders.nextElement();
                addressList.put("Forwarded(" + forwarder + ")", forwarder);
            }

            addressList.put("Local(" + request.getLocalAddr() + ")", request.getLocalAddr());

            lock.unlock();
        }

        return addressList;
    }

    public static Map<String, String> getIpsLocal() {
        final Map<String, String> addressList = new HashMap<>();
        InetAddress ip;

        try {
            // If the local host name cannot be resolved, the UnknownHostException skips everything
            // below and an empty map is returned.
            ip = InetAddress.getLocalHost();

            // Both the canonical and the plain host name are recorded; getCanonicalHostName may
            // need a reverse DNS lookup.
            addressList.put("Net Local(" + ip.getCanonicalHostName() + ")(" + ip.getHostAddress() + ")", ip.getHostAddress());
            addressList.put("Net Local(" + ip.getHostName() + ")(" + ip.getHostAddress() + ")", ip.getHostAddress());

            ip = InetAddress.getLoopbackAddress();

            addressList.put("Net Loopback(" + ip.getCanonicalHostName() + ")(" + ip.getHostAddress() + ")", ip.getHostAddress());
            addressList.put("Net Loopback(" + ip.getHostName() + ")(" + ip.getHostAddress() + ")", ip.getHostAddress());

            final Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();

            while (networks.hasMoreElements()) {
                final NetworkInterface network = networks.nextElement();
                final Enumeration<InetAddress> addresses = network.getInetAddresses();

                while (addresses.hasMoreElements()) {
                        ip = addresses.nextElement();
                    // Only site-local (private range) addresses such as 10.x.x.x or 192.168.x.x
                    // are kept; public and link-local addresses are skipped.
                    if (ip.isSiteLocalAddress()) {
                        addressList.put("Net All(" + ip.getCanonicalHostName() + ")(" + ip.getHostAddress() + ")", ip.getHostAddress());
                        addressList.put("Net All(" + ip.getHostName() + ")(" + ip.getHostAddress() + ")", ip.getHostAddress());
                    }
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return addressList;
    }

    public static boolean isLocal(){
        // Since getIpsLocal adds the loopback address whenever getLocalHost succeeds, this returns
        // false only when that lookup fails.
        final List<String> ips = new ArrayList<>(NetworkUtils.getIpsLocal().values());
        return (ips.contains("127.0.0.1") || ips.contains("localhost") || ips.contains("0:0:0:0:0:0:0:1"));
    }

    public static boolean isLocal(Collection<String> ipsLocales){
        // Applies the same loopback check to caller-supplied addresses, for example the values of
        // getIpsLocalRequest.
        final List<String> ips = new ArrayList<>(ipsLocales);
        return (ips.contains("127.0.0.1") || ips.contains("localhost") || ips.contains("0:0:0:0:0:0:0:1"));
    }

}
