/**
 * The program's main window, which ExitOnCloseAdapter is attached to.
 */
public interface WindowOwner {
}
