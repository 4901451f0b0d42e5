/*
 * Stand-in for sardine-android's OkHttpSardine (the library is served only by JitPack): a WebDAV
 * client over OkHttp 3. list sends PROPFIND (Depth: 1) and returns the resources of the multistatus
 * answer, the collection itself first as servers send it, each href resolved against the listed
 * address so that it can be listed in turn; createDirectory sends MKCOL; put sends PUT with the
 * file, announcing the body with "Expect: 100-continue" when asked. A status outside 2xx is an
 * IOException.
 */
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OkHttpSardine {

    private static final String DAV = "DAV:";
    private static final String PROPFIND_ALLPROP =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?><D:propfind xmlns:D=\"DAV:\"><D:allprop/></D:propfind>";

    private final OkHttpClient client;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    public List<DavResource> list(String url) throws IOException {
        HttpUrl base = HttpUrl.get(url);
        Request request = new Request.Builder().url(base).header("Depth", "1")
                .method("PROPFIND", RequestBody.create(MediaType.get("text/xml; charset=utf-8"), PROPFIND_ALLPROP))
                .build();
        List<DavResource> resources = new ArrayList<>();
        try (Response response = execute(request)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            NodeList answers = factory.newDocumentBuilder().parse(response.body().byteStream())
                    .getElementsByTagNameNS(DAV, "response");
            for (int i = 0; i < answers.getLength(); i++) {
                NodeList hrefs = ((Element) answers.item(i)).getElementsByTagNameNS(DAV, "href");
                if (hrefs.getLength() == 0) continue;
                HttpUrl href = base.resolve(hrefs.item(0).getTextContent().trim());
                if (href != null) resources.add(new DavResource(href.uri()));
            }
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IOException("Unreadable PROPFIND answer from " + url, e);
        }
        return resources;
    }

    public void createDirectory(String url) throws IOException {
        execute(new Request.Builder().url(url).method("MKCOL", null).build()).close();
    }

    public void put(String url, File localFile, String contentType, boolean expectContinue) throws IOException {
        Request.Builder request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse(contentType), localFile));
        if (expectContinue) request.header("Expect", "100-continue");
        execute(request.build()).close();
    }

    private Response execute(Request request) throws IOException {
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(request.method() + " " + request.url() + ": " + response.code() + " " + response.message());
        }
        return response;
    }
}
