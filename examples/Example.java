/*
 * What a caller of the library writes. Run it against the built classes:
 *   mvn -q compile && java -cp target/classes examples/Example.java
 */
import app.markup.core.AttributeType;
import app.markup.core.Base64;

public class Example {
    public static void main(String[] args) throws Exception {
        // value types of GraphML keys, by their names
        System.out.println("types: " + AttributeType.allTypes());
        System.out.println("fromName(\"DOUBLE\"): " + AttributeType.fromName("DOUBLE"));

        // Base64 with 76-character lines
        String encoded = Base64.encode("hello, graph".getBytes("UTF-8"));
        System.out.println("base64: " + encoded + " -> " + new String(Base64.decode(encoded), "UTF-8"));
    }
}
