// Stand-in for an animation package (no registry serves it): a plain stand-in.
package animate;

/** Anchors the package's placeholder images, found as images/*.gif beside this class. */
public class TestSandbox {
}
