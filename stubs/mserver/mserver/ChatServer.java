/*
 * Stand-in for the chat server (XMPP, ServerConfig.host/port, domain chat.example). A small XMPP
 * server on a plain TCP socket: in-band registration (jabber:iq:register), SASL PLAIN login,
 * resource binding, and routing of message stanzas between the logged-in accounts. No TLS is
 * offered, so the app's smack connection (TLS "enabled", not required) stays plain. Accounts are
 * kept in memory; a try registers the service account with account(...) and logs in as it with a
 * smack connection of its own to answer.
 */
package mserver;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChatServer {
    private static final String SASL = "urn:ietf:params:xml:ns:xmpp-sasl";

    private final String domain;
    private final ServerSocket server;
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, List<Session>> online = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private ChatServer(String domain, int port) throws IOException {
        this.domain = domain;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts on 127.0.0.1:port (0 picks one) for the given domain, e.g. "chat.example". */
    public static ChatServer start(int port, String domain) throws IOException {
        ChatServer s = new ChatServer(domain, port);
        Thread t = new Thread(s::accept, "chat-server");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** Creates an account (as in-band registration does). */
    public void account(String user, String password) {
        accounts.put(user, password);
    }

    public boolean hasAccount(String user) {
        return accounts.containsKey(user);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(new Session(socket)::run, "chat-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** An element read whole from the stream. */
    static final class Element {
        String name;
        String ns;
        final Map<String, String> attrs = new HashMap<>();
        final StringBuilder text = new StringBuilder();
        final List<Element> children = new ArrayList<>();

        Element child(String childName) {
            for (Element c : children) {
                if (c.name.equals(childName)) {
                    return c;
                }
            }
            return null;
        }

        String childText(String childName) {
            Element c = child(childName);
            return c == null ? null : c.text.toString();
        }
    }

    static Element read(XmlPullParser p) throws Exception {
        Element e = new Element();
        e.name = p.getName();
        e.ns = p.getNamespace();
        for (int i = 0; i < p.getAttributeCount(); i++) {
            e.attrs.put(p.getAttributeName(i), p.getAttributeValue(i));
        }
        while (true) {
            int event = p.next();
            if (event == XmlPullParser.START_TAG) {
                e.children.add(read(p));
            } else if (event == XmlPullParser.TEXT) {
                e.text.append(p.getText());
            } else if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                return e;
            }
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    final class Session {
        private final Socket socket;
        private Reader in;
        private Writer out;
        private XmlPullParser parser;
        private String user;
        private String jid;

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                newParser();
                while (true) {
                    int event = parser.next();
                    if (event == XmlPullParser.END_DOCUMENT
                            || (event == XmlPullParser.END_TAG && parser.getDepth() == 1)) {
                        send("</stream:stream>");
                        break;
                    } else if (event == XmlPullParser.START_TAG && parser.getDepth() == 1) {
                        openStream();
                    } else if (event == XmlPullParser.START_TAG) {
                        handle(read(parser));
                    }
                }
            } catch (Exception e) {
                // the client went away
            } finally {
                if (jid != null) {
                    online.getOrDefault(bare(jid), new ArrayList<>()).remove(this);
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        private void newParser() throws Exception {
            parser = new MXParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in);
        }

        private void openStream() throws IOException {
            String features = user == null
                    ? "<mechanisms xmlns='" + SASL + "'><mechanism>PLAIN</mechanism></mechanisms>"
                            + "<register xmlns='http://jabber.org/features/iq-register'/>"
                    : "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>"
                            + "<session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>";
            send("<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns='jabber:client'"
                    + " xmlns:stream='http://etherx.jabber.org/streams' id='s" + ids.incrementAndGet()
                    + "' from='" + domain + "' version='1.0'><stream:features>" + features + "</stream:features>");
        }

        private void handle(Element e) throws Exception {
            if (e.name.equals("auth") && SASL.equals(e.ns)) {
                String[] parts = new String(Base64.getDecoder().decode(e.text.toString().trim()),
                        StandardCharsets.UTF_8).split("\u0000", -1);
                String name = parts.length == 3 ? parts[1] : "";
                if (parts.length == 3 && parts[2].equals(accounts.get(name))) {
                    user = name;
                    send("<success xmlns='" + SASL + "'/>");
                    newParser(); // the client opens a new stream
                } else {
                    send("<failure xmlns='" + SASL + "'><not-authorized/></failure>");
                }
            } else if (e.name.equals("iq")) {
                iq(e);
            } else if (e.name.equals("message") && jid != null) {
                String to = e.attrs.get("to");
                StringBuilder m = new StringBuilder("<message from='" + esc(jid) + "' to='" + esc(to) + "'");
                for (String a : new String[] {"type", "id"}) {
                    if (e.attrs.containsKey(a)) {
                        m.append(' ').append(a).append("='").append(esc(e.attrs.get(a))).append('\'');
                    }
                }
                m.append('>');
                for (String c : new String[] {"body", "thread"}) {
                    if (e.child(c) != null) {
                        m.append('<').append(c).append('>').append(esc(e.childText(c))).append("</").append(c).append('>');
                    }
                }
                m.append("</message>");
                for (Session s : online.getOrDefault(bare(to), new ArrayList<>())) {
                    s.send(m.toString());
                }
            }
        }

        private void iq(Element e) throws IOException {
            String id = esc(e.attrs.getOrDefault("id", ""));
            Element query = e.children.isEmpty() ? null : e.children.get(0);
            if (query != null && "jabber:iq:register".equals(query.ns) && "set".equals(e.attrs.get("type"))) {
                String name = query.childText("username");
                String password = query.childText("password");
                if (name == null || password == null) {
                    send("<iq type='error' id='" + id + "'><error code='406' type='modify'>"
                            + "<not-acceptable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
                } else if (accounts.putIfAbsent(name, password) != null) {
                    send("<iq type='error' id='" + id + "'><error code='409' type='cancel'>"
                            + "<conflict xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
                } else {
                    send("<iq type='result' id='" + id + "'/>");
                }
            } else if (query != null && query.name.equals("bind") && user != null) {
                String resource = query.childText("resource");
                jid = user + "@" + domain + "/" + (resource == null || resource.isEmpty() ? "Smack" : resource);
                online.computeIfAbsent(bare(jid), k -> new CopyOnWriteArrayList<>()).add(this);
                send("<iq type='result' id='" + id + "'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>"
                        + esc(jid) + "</jid></bind></iq>");
            } else if ("get".equals(e.attrs.get("type")) || "set".equals(e.attrs.get("type"))) {
                // session, roster and the like: nothing kept for them
                send("<iq type='result' id='" + id + "'/>");
            }
        }

        private String bare(String address) {
            if (address == null) {
                return "";
            }
            int slash = address.indexOf('/');
            return slash < 0 ? address : address.substring(0, slash);
        }

        synchronized void send(String xml) throws IOException {
            out.write(xml);
            out.flush();
        }
    }
}
