package search;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Volley's HTTP stack (its HurlStack needs org.apache.http, which the host lacks) for
 * the outside search services: sends their GET requests, the services' hosts replaced by the
 * search.url setting's address (SearchServer on loopback), and hands back the answer.
 */
public final class LoopbackNetwork implements Network {
    public final String address;

    public LoopbackNetwork(String address) {
        this.address = address;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        try {
            String url = request.getUrl().replaceFirst("^https://(api\\.searchspring\\.net|suggest\\.searchspring\\.net|services\\.mybcapps\\.com)", address);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) in.transferTo(body);
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", connection.getContentType());
            NetworkResponse response = new NetworkResponse(status, body.toByteArray(), headers, false);
            if (status >= 400) throw new VolleyError(response);
            return response;
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
    }
}
