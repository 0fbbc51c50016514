/*
 * Stand-in for the filter classes of an outside library whose package is hidden ("unnamed"): the same
 * filter as FilterBase under the name the Effects screen uses.
 */
package unnamed;

public class ImageFilter extends FilterBase {
}
