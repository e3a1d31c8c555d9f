// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager.RetrofitUrlManager), which no
// registry here serves: an OkHttp interceptor that sends a request carrying a "Domain-Name: NAME"
// header to the base URL put under NAME, its path kept after that URL's path.
//
// Local runs: when the system property "retrofiturlmanager.redirect" holds a URL (for example
// http://127.0.0.1:8080), every request through the interceptor, with or without a Domain-Name,
// goes to that URL's scheme, host and port instead, its path unchanged. Unset, the URLs stay.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String REDIRECT_PROPERTY = "retrofiturlmanager.redirect";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the URL-switching interceptor to the client being built.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
    }

    private synchronized HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    private Request processRequest(Request request) {
        HttpUrl url = request.url();
        Request.Builder builder = request.newBuilder();
        String domainName = request.header(DOMAIN_NAME);
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            HttpUrl domain = fetchDomain(domainName);
            if (domain != null) {
                url = switchBase(domain, url);
            }
        }
        String redirect = System.getProperty(REDIRECT_PROPERTY);
        if (redirect != null && !redirect.isEmpty()) {
            HttpUrl local = HttpUrl.get(redirect);
            url = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        return builder.url(url).build();
    }

    /**
     * The domain's scheme, host and port, its path followed by the request's path, and the
     * request's query.
     */
    private static HttpUrl switchBase(HttpUrl domain, HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        for (String segment : url.encodedPathSegments()) {
            builder.addEncodedPathSegment(segment);
        }
        return builder.build();
    }
}
