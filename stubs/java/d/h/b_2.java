/*
 * Stand-in for an unknown helper (d.h.b_2) that the favourites tab only constructs and never
 * calls: an empty plain class.
 */
package d.h;

public class b_2 {
}
