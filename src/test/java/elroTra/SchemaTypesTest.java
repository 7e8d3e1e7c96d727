/*
 * Parses two sample XML resources through the schema types and checks that they validate and read
 * back chosen values, then checks that a pedigree without its transaction info fails validation,
 * and walks the hand-kept source tree counting loaded types that carry a non-null public static
 * field named type.
 */
package elroTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;

/** The generated and hand-kept schema types, as the document parser uses them. */
public class SchemaTypesTest {

    /**
     * A missing resource gives a null stream, which Scanner rejects with NullPointerException; the
     * "\\A" delimiter makes the whole text one token, so next() returns all of it, and an empty
     * resource throws NoSuchElementException.
     */
    static String resource(String name) {
        InputStream in = SchemaTypesTest.class.getResourceAsStream("/docs/" + name);
        try (Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void parsesAndValidatesPedigreeAndEnvelope() throws Exception {
        PedigreeDocument doc = PedigreeDocument.Factory.parse(resource("shipped-pedigree.xml"));
        assertTrue(doc.validate());
        ShippedPedigreeType shipped = doc.getPedigree().getShippedPedigree();
        assertEquals("DOC-1001", shipped.getDocumentInfo().getSerialNumber());
        assertEquals(TransactionIdentifierTypeType.INVOICE_NUMBER,
                shipped.getTransactionInfo().getTransactionIdentifier().getIdentifierType());
        assertEquals(2, shipped.getInitialPedigree().getItemInfoArray(0).getItemSerialNumberArray().length);

        PedigreeEnvelopeDocument env = PedigreeEnvelopeDocument.Factory.parse(resource("envelope.xml"));
        assertTrue(env.validate());
        assertEquals("ENV-1", env.getPedigreeEnvelope().getSerialNumber());
        assertEquals("DOC-1001", env.getPedigreeEnvelope().getContainerArray(0).getPedigreeHandleArray(0).getSerialNumber());
    }

    @Test
    public void documentWithoutTransactionInfoFailsValidation() throws Exception {
        // (?s) lets . cross line ends, and the greedy .* removes everything from the first opening
        // tag to the last closing one.
        String broken = resource("shipped-pedigree.xml").replaceAll("(?s)<ped:transactionInfo>.*</ped:transactionInfo>", "");
        assertFalse(PedigreeDocument.Factory.parse(broken).validate());
    }

    @Test
    public void everyHandKeptTypeResolvesItsHandle() throws Exception {
        // The path is relative to the working directory, so the test has to run from the folder
        // that holds 001_elroTra.
        File root = new File("001_elroTra/src/main/java");
        int resolved = resolveAll(root, root);
        // 27 counts types, not files: adding or dropping a hand-kept class or nested interface
        // with a type field changes it.
        assertEquals(27, resolved);
    }

    /** Reads the type of every hand-kept class with a resolveHandle, nested ones included. */
    private static int resolveAll(File root, File dir) throws Exception {
        int resolved = 0;
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                resolved += resolveAll(root, f);
            } else if (new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8").contains("resolveHandle")) {
                // For example root/a/B.java becomes "a.B.java", and cutting ".java" leaves the
                // class name "a.B", which must load from the test class path.
                String name = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '.');
                resolved += resolve(Class.forName(name.substring(0, name.length() - ".java".length())));
            }
        }
        return resolved;
    }

    private static int resolve(Class c) throws Exception {
        int resolved = 0;
        try {
            assertNotNull(c.getName(), c.getField("type").get(null));
            resolved++;
        } catch (NoSuchFieldException notAType) {
            // a helper or impl class
        }
        for (Class nested : c.getClasses()) {
            // getClasses also returns inherited public member classes; the declaring-class check
            // keeps only c's own, and only interfaces are followed.
            if (nested.getDeclaringClass() == c && nested.isInterface()) {
                resolved += resolve(nested);
            }
        }
        return resolved;
    }
}
