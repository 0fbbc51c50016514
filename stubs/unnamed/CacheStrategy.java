/* Stand-in for the image-loading library's cache setting (package "unnamed"; its real package is hidden). */
package unnamed;

public enum CacheStrategy {
    SOURCE
}
