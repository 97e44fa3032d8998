/**
 * The line's source. Trans_State holds one; nothing is asked of it yet.
 */
public class Generator
{
}
