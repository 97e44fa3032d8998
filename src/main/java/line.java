/**
 * The transmission line as a part of the window. Chart declares one; nothing is asked of it yet.
 */
public class line
{
}
