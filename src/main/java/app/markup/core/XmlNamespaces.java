package app.markup.core;

/**
 * Defines prefixes and namespace URIs for XML namespaces used in the GraphML XML format.
 */
public interface XmlNamespaces
{
   /** URI of the common namespace. */
   public static final String YFILES_COMMON_URI = "http://www.vendor.example/xml/yfiles-common/2.0";

   /** Prefix of the default common namespace. */
   public static final String YFILES_PREFIX = "yfiles";

   /** URI of a public namespace for deserialization of library-specific types. */
   public static final String YFILES_MARKUP_URI = "http://www.vendor.example/xml/yfiles-common/markup/2.0";

   /** Prefix of the markup namespace for deserialization of library-specific types. */
   public static final String X_PREFIX = "x";

   /** URI of a public namespace defining basic deserialization parser types. */
   public static final String PRIMITIVES_URI = "http://www.vendor.example/xml/yfiles-common/markup/primitives/2.0";

   /** Prefix of the basic deserialization parser types. */
   public static final String SYS_PREFIX = "sys";

   /** URI of the default namespace for the graph-specific types. */
   public static final String GRAPHML_URI = "http://www.vendor.example/xml/graphml";

   /** Prefix of the default namespace for the graph-specific types. */
   public static final String Y_PREFIX = "y";

   /** URI of the default namespace for the GraphML XML types. */
   public static final String GRAPHML_XMLNS_URI = "http://graphml.graphdrawing.org/xmlns";

   /** Prefix of the default namespace for the GraphML XML types. */
   public static final String EMPTY_PREFIX = "";

   /** URI of the default namespace for the XML schema instances. */
   public static final String XSI_URI = "http://www.w3.org/2001/XMLSchema-instance";

   /** URI of the xmlns namespace. */
   public static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

   /** URI of the GraphML 1.1 schema location. */
   public static final String GRAPHML_SCHEMA_URI =
         "http://www.vendor.example/xml/schema/graphml/1.1/ygraphml.xsd";

   /** URI of the namespace that defines the Java parser types. */
   public static final String JAVA_NS_URI =
         "http://www.vendor.example/xml/yfiles-common/1.0/java";

   /** Prefix of the namespace that defines the Java parser types. */
   public static final String JAVA_PREFIX = "java";
}
