/*
 * Reads and writes GraphML. For reading, a caller registers what to read for the keys of a document
 * and reads the document into a Graph: each node and edge the reader creates gets the values of its
 * data elements in the registered acceptors. For writing, a caller registers the keys to write with
 * the providers of their values and writes a Graph.
 */
package app.markup.core;

import app.markup.core.handlers.Callback;
import app.markup.core.handlers.DeserializationCallback;
import app.markup.core.handlers.DocumentData;
import app.markup.core.handlers.ElementContext;
import app.markup.core.handlers.ElementEvent;
import app.markup.core.handlers.HandlerContext;
import app.markup.core.handlers.HandlerException;
import app.markup.core.handlers.KeyHandler;
import app.markup.core.handlers.NodeHandler;
import app.markup.core.input.ChangeEvent;
import app.markup.core.input.GraphListener;
import app.markup.core.input.ParseException;
import app.markup.core.input.ReadOptions;
import app.markup.core.model.MarkupWriter;
import app.markup.core.model.ModelContext;
import app.markup.core.model.Property;
import app.markup.core.model.SerializationCallback;
import app.markup.core.output.ElementListener;
import app.markup.core.output.NodeListener;
import app.markup.core.output.SerializationException;
import app.reflect.CellRef;
import app.reflect.DataAcceptor;
import app.reflect.DataProvider;
import app.reflect.Graph;
import app.reflect.ItemRef;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class MarkupLoader {

    private final List callbacks = new ArrayList();
    private final List keyHandlers = new ArrayList();
    // Each output is {PropertyFactory, Filter, DataProviderFactory}.
    private final List outputs = new ArrayList();
    private final ListenerList listeners = new ListenerList();
    // The write in progress, for processNode and processElement.
    private ModelContext writing;
    private List properties;
    private Map ids;

    /**
     * Reads the values of the keys with this name, type and scope into the acceptor.
     */
    public void addDataAcceptor(String name, AttributeType type, Scope scope,
                                DataAcceptor acceptor) throws HandlerException {
        callbacks.add(new KeyValueHandler(this,
            new NameValueScopePredicate(this, name, type, scope), type, acceptor));
    }

    /**
     * Reads the values of the keys the predicate accepts, as values of the type, into the
     * acceptor. The holder gets the acceptor once reading ends, if a key was read into it.
     */
    public ValueHolder addDataAcceptor(ElementPredicate predicate, AttributeType type,
                                       DataAcceptor acceptor) throws HandlerException {
        return addConditional(predicate, new TypedHandlerFactory(this, type),
                              new FixedAcceptorFactoryA(this, acceptor));
    }

    /**
     * Reads the values of the keys with this name and scope, as values of the type, into a new
     * map made for the key. The holder gets that map once reading ends.
     */
    public ValueHolder addDataMap(String name, Scope scope, AttributeType type)
        throws HandlerException {
        return addConditional(new NameScopePredicate(this, name, scope),
                              new TypedHandlerFactory(this, type), new WeakMapAcceptorFactory(this));
    }

    /**
     * Hands the content of each data element of the keys with this name and scope to the
     * callback; the values it gives go to a new map made for the key, which the holder gets once
     * reading ends.
     */
    public ValueHolder addDeserializer(String name, Scope scope, DeserializationCallback callback)
        throws HandlerException {
        return addConditional(new NameScopePredicate(this, name, scope),
                              new CallbackHandlerFactory(this, callback),
                              new WeakMapAcceptorFactory(this));
    }

    /**
     * Reads the GraphML document held in each data element of the keys with this name and scope
     * with the reader; the value of each item is the Graph read.
     */
    public ValueHolder addDocumentReader(String name, Scope scope, MarkupLoader reader)
        throws HandlerException {
        return addDeserializer(name, scope, new DocumentCallback(reader));
    }

    private ValueHolder addConditional(ElementPredicate predicate, HandlerFactory handlerFactory,
                                       DataAcceptorFactory acceptorFactory)
                                           throws HandlerException {
        ValueHolder holder = new ValueHolder();
        callbacks.add(new ConditionalHandler(this, true, predicate, handlerFactory,
                                             acceptorFactory, false, holder));
        return holder;
    }

    /**
     * Runs the handler on each key definition, at every element start that follows it.
     */
    public void addKeyHandler(KeyHandler handler) {
        keyHandlers.add(handler);
    }

    /**
     * Hands each key definition to the other loader's registrations too.
     */
    public void addDelegate(MarkupLoader other) throws HandlerException {
        callbacks.add(new DelegatingHandler(other));
    }

    public void addGraphListener(GraphListener listener) {
        listeners.addListener(listener);
    }

    /**
     * Writes a key with this name, uri (or null), scope and type; each item of the scope gets the
     * value the provider gives for it.
     */
    public void addOutput(String name, String uri, Scope scope, AttributeType type,
                          DataProvider provider) {
        addOutput(new UriAttributeFactory(this, name, uri, scope, type), provider);
    }

    /**
     * Writes a key of complex values: the callback writes the value the provider gives for each
     * item of the scope.
     */
    public void addOutput(String name, String uri, Scope scope, AttributeType type,
                          DataProvider provider, SerializationCallback callback) {
        addOutput(new SerializedPropertyFactory(this, name, scope, type, callback, uri), provider);
    }

    private void addOutput(PropertyFactory factory, DataProvider provider) {
        outputs.add(new Object[] {factory, new AcceptAllFilter(this),
                                  new DataProviderSupplier(this, provider)});
    }

    /**
     * Reads the GraphML document from the stream into the graph. The stream is not closed.
     */
    public void read(InputStream in, Graph graph) throws HandlerException {
        new StreamDataLoader(this, in).read(graph, this, new ReadOptions());
    }

    void load(InputStream in, Graph graph, ReadOptions options) throws ParseException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // The parser closes what it reads, so it gets a stream that cannot close the caller's.
            read(factory.newDocumentBuilder().parse(new FilterInputStream(in) {
                public void close() {
                }
            }), graph);
        } catch (ParseException e) {
            throw e;
        } catch (HandlerException | IOException | SAXException | ParserConfigurationException e) {
            throw new ParseException(e);
        }
    }

    /**
     * Reads the GraphML document in the content into a new Graph, which becomes its value.
     */
    void readDocument(DocumentData document) throws HandlerException {
        Graph graph = new Graph();
        read(document.getNode(), graph);
        document.setValue(graph);
    }

    /**
     * Runs the registered callbacks on the key definition, in the order they were registered.
     */
    void handle(ElementContext context) throws HandlerException {
        Iterator i = callbacks.iterator();
        while (i.hasNext()) {
            ((Callback) i.next()).handle(context);
        }
    }

    private void read(Node root, Graph graph) throws HandlerException {
        List roots = children(root, GraphMLTokens.GRAPHML);
        if (roots.isEmpty()) {
            throw new HandlerException("No " + GraphMLTokens.GRAPHML + " element");
        }
        Element graphml = (Element) roots.get(0);
        HandlerContext context = new HandlerContext(graph);
        // The contexts of the keys that got a handler, by key id.
        Map keys = new LinkedHashMap();
        listeners.fireStarting(new ChangeEvent(graph));
        Iterator i = children(graphml, GraphMLTokens.KEY).iterator();
        while (i.hasNext()) {
            Element key = (Element) i.next();
            ElementContext keyContext = new ElementContext(context, key);
            handle(keyContext);
            if (keyContext.getHandler() != null) {
                keys.put(key.getAttribute(GraphMLTokens.ID), keyContext);
                listeners.fireBinding(new ChangeEvent(key));
            }
            Iterator h = keyHandlers.iterator();
            while (h.hasNext()) {
                context.getEvents().addStartEvent(
                    new KeyDefinitionCallback((KeyHandler) h.next(), context, key));
            }
            listeners.fireKeyed(new ChangeEvent(key));
        }
        i = children(graphml, GraphMLTokens.GRAPH).iterator();
        while (i.hasNext()) {
            readGraph(context, (Element) i.next(), keys);
        }
        context.getEvents().fireEnd(new ElementEvent(graphml));
        listeners.fireEnding(new ChangeEvent(graph));
    }

    /**
     * Creates a node for each node element, then an edge for each edge element, and reads their
     * data.
     */
    private void readGraph(HandlerContext context, Element element, Map keys)
        throws HandlerException {
        Graph graph = context.getGraph();
        Map nodes = new HashMap();
        context.getEvents().fireStart(new ElementEvent(element));
        listeners.fireOpening(new ChangeEvent(element));
        Iterator i = children(element, GraphMLTokens.NODE).iterator();
        while (i.hasNext()) {
            Element n = (Element) i.next();
            CellRef node = graph.createNode();
            nodes.put(n.getAttribute(GraphMLTokens.ID), node);
            listeners.fireAdded(new ChangeEvent(node));
            readItem(context, n, node, Scope.NODE, keys);
        }
        i = children(element, GraphMLTokens.EDGE).iterator();
        while (i.hasNext()) {
            Element e = (Element) i.next();
            ItemRef edge = graph.createEdge((CellRef) nodes.get(e.getAttribute(GraphMLTokens.SOURCE)),
                                            (CellRef) nodes.get(e.getAttribute(GraphMLTokens.TARGET)));
            listeners.fireJoined(new ChangeEvent(edge));
            readItem(context, e, edge, Scope.EDGE, keys);
        }
        listeners.fireClosing(new ChangeEvent(element));
    }

    /**
     * Reads each data element of the item whose key has a handler, then the default of each key
     * of the item's scope that the item has no data for.
     */
    private void readItem(HandlerContext context, Element element, Object item, Scope scope,
                          Map keys) throws HandlerException {
        context.getEvents().fireStart(new ElementEvent(element));
        Set read = new HashSet();
        Iterator i = children(element, GraphMLTokens.DATA).iterator();
        while (i.hasNext()) {
            Element data = (Element) i.next();
            ElementContext key = (ElementContext) keys.get(data.getAttribute(GraphMLTokens.KEY));
            if (key != null) {
                key.getHandler().handle(context, data, item);
                read.add(key);
                listeners.fireHandling(new ChangeEvent(item));
            }
        }
        i = keys.values().iterator();
        while (i.hasNext()) {
            ElementContext key = (ElementContext) i.next();
            NodeHandler handler = key.getHandler();
            if (handler.getDefault() != null && !read.contains(key)
                && matchesScope(key.getElement(), scope)) {
                handler.handle(context, handler.getDefault(), item);
            }
        }
    }

    private static List children(Node parent, String name) {
        List list = new ArrayList();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getLocalName())) {
                list.add(n);
            }
        }
        return list;
    }

    /**
     * Binds the handler to the key definition: with useDefault, the key's default element (if
     * any) is read for items that have no data of the key. The handler is not installed here.
     */
    static void attach(ElementContext context, NodeHandler handler, boolean useDefault) {
        List defaults = children(context.getElement(), GraphMLTokens.DEFAULT);
        handler.setDefault(useDefault && !defaults.isEmpty() ? (Node) defaults.get(0) : null);
    }

    /**
     * A new handler for values of the type. Complex values have none here.
     */
    static NodeHandler handlerFor(AttributeType type) {
        if (type == AttributeType.INT) {
            return new IntValueHandler();
        } else if (type == AttributeType.LONG) {
            return new LongValueHandler();
        } else if (type == AttributeType.FLOAT) {
            return new FloatValueHandler();
        } else if (type == AttributeType.DOUBLE) {
            return new DoubleValueHandler();
        } else if (type == AttributeType.BOOLEAN) {
            return new BooleanValueHandler();
        } else if (type == AttributeType.STRING) {
            return new TextHandler();
        }
        throw new IllegalArgumentException("No handler for type " + type);
    }

    static boolean matchesName(Element key, String name) {
        return name.equals(key.getAttribute(GraphMLTokens.ATTR_NAME));
    }

    /**
     * The key's attr.type, in any case, names the type; a key without one is complex.
     */
    static boolean matchesType(Element key, AttributeType type) {
        String name = key.getAttribute(GraphMLTokens.ATTR_TYPE);
        return type.getName().equalsIgnoreCase(name.length() == 0
                                               ? AttributeType.COMPLEX.getName() : name);
    }

    /**
     * A key for all items, or without a "for", matches every scope; Scope.ALL matches every key.
     */
    static boolean matchesScope(Element key, Scope scope) {
        String name = key.getAttribute(GraphMLTokens.FOR);
        return scope == Scope.ALL || name.length() == 0 || name.equals(Scope.ALL.getName())
            || name.equals(scope.getName());
    }

    /**
     * A new property for values of the type. Complex values have none here.
     */
    static Property createProperty(String name, String uri, Scope scope, AttributeType type) {
        Property property;
        if (type == AttributeType.INT) {
            property = new IntProperty(name, scope);
        } else if (type == AttributeType.LONG) {
            property = new LongProperty(name, scope);
        } else if (type == AttributeType.FLOAT) {
            property = new FloatProperty(name, scope);
        } else if (type == AttributeType.DOUBLE) {
            property = new DoubleProperty(name, scope);
        } else if (type == AttributeType.BOOLEAN) {
            property = new BooleanProperty(name, scope);
        } else if (type == AttributeType.STRING) {
            property = new StringProperty(name, scope);
        } else {
            throw new IllegalArgumentException("No property for type " + type);
        }
        property.setUri(uri);
        return property;
    }

    /**
     * Writes the graph to the stream as a GraphML document: a key for each registered output,
     * then each node and edge with its data. The stream is flushed, not closed.
     */
    public void write(OutputStream out, Graph graph) throws IOException, SerializationException {
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        MarkupWriter sink = new MarkupWriter(writer);
        ModelContext context = new ModelContext(graph, sink);
        List properties = new ArrayList();
        Iterator i = outputs.iterator();
        while (i.hasNext()) {
            Object[] output = (Object[]) i.next();
            if (((Filter) output[1]).accepts(context)) {
                Property property = ((PropertyFactory) output[0]).createProperty(context);
                property.setSource(((DataProviderFactory) output[2]).getDataProvider(context));
                properties.add(property);
            }
        }
        sink.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + GraphMLTokens.GRAPHML);
        attribute(sink, "xmlns", XmlNamespaces.GRAPHML_XMLNS_URI);
        sink.write(">\n");
        for (int k = 0; k < properties.size(); k++) {
            Property property = (Property) properties.get(k);
            sink.write("<" + GraphMLTokens.KEY);
            attribute(sink, GraphMLTokens.ID, "d" + k);
            attribute(sink, GraphMLTokens.FOR, property.getScope().getName());
            attribute(sink, GraphMLTokens.ATTR_NAME, property.getName());
            attribute(sink, GraphMLTokens.ATTR_TYPE,
                      property.getType().getName().toLowerCase(Locale.ENGLISH));
            if (property.getUri() != null) {
                attribute(sink, GraphMLTokens.ATTR_URI, property.getUri());
            }
            sink.write(">");
            if (property.hasValue()) {
                sink.write("<" + GraphMLTokens.DEFAULT + ">");
                sink.writeText(String.valueOf(property.getValue()));
                sink.write("</" + GraphMLTokens.DEFAULT + ">");
            }
            sink.write("</" + GraphMLTokens.KEY + ">\n");
        }
        sink.write("<" + GraphMLTokens.GRAPH);
        attribute(sink, GraphMLTokens.EDGEDEFAULT, GraphMLTokens.DIRECTED);
        sink.write(">\n");
        this.writing = context;
        this.properties = properties;
        this.ids = new HashMap();
        NodeListener nodeListener = new ElementForwarder(this);
        ElementListener edgeListener = new ChangeForwarder(this);
        List items = graph.getNodes();
        for (int k = 0; k < items.size(); k++) {
            nodeListener.onNode(new app.markup.core.output.Node(items.get(k), "n" + k));
        }
        items = graph.getEdges();
        for (int k = 0; k < items.size(); k++) {
            edgeListener.onElement(new app.markup.core.output.Element(items.get(k), "e" + k));
        }
        sink.write("</" + GraphMLTokens.GRAPH + ">\n</" + GraphMLTokens.GRAPHML + ">\n");
        writer.flush();
    }

    void processNode(app.markup.core.output.Node node) throws SerializationException {
        MarkupWriter sink = writing.getWriter();
        ids.put(node.getItem(), node.getId());
        sink.write("<" + GraphMLTokens.NODE);
        attribute(sink, GraphMLTokens.ID, node.getId());
        sink.write(">");
        writeData(node.getItem(), Scope.NODE);
        sink.write("</" + GraphMLTokens.NODE + ">\n");
    }

    void processElement(app.markup.core.output.Element element) throws SerializationException {
        MarkupWriter sink = writing.getWriter();
        ItemRef edge = (ItemRef) element.getItem();
        sink.write("<" + GraphMLTokens.EDGE);
        attribute(sink, GraphMLTokens.ID, element.getId());
        attribute(sink, GraphMLTokens.SOURCE, (String) ids.get(edge.getSource()));
        attribute(sink, GraphMLTokens.TARGET, (String) ids.get(edge.getTarget()));
        sink.write(">");
        writeData(edge, Scope.EDGE);
        sink.write("</" + GraphMLTokens.EDGE + ">\n");
    }

    /**
     * Writes a data element for each property of the scope. A property that writes nothing for
     * the item (a null string) gets none, since empty data would not read back.
     */
    private void writeData(Object item, Scope scope) {
        for (int k = 0; k < properties.size(); k++) {
            Property property = (Property) properties.get(k);
            if (property.getScope() == scope || property.getScope() == Scope.ALL) {
                StringWriter value = new StringWriter();
                property.write(new ModelContext(writing.getGraph(), new MarkupWriter(value)), item);
                if (value.getBuffer().length() > 0) {
                    MarkupWriter sink = writing.getWriter();
                    sink.write("<" + GraphMLTokens.DATA);
                    attribute(sink, GraphMLTokens.KEY, "d" + k);
                    sink.write(">" + value + "</" + GraphMLTokens.DATA + ">");
                }
            }
        }
    }

    private static void attribute(MarkupWriter sink, String name, String value) {
        sink.write(" " + name + "=\"");
        sink.writeText(value);
        sink.write("\"");
    }

}
