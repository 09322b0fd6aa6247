/*
 * Integer codes for list sort orders; the repository's sort treats any unmatched code as nearest
 * first.
 */
package com.calvitia.template_core.data.repositories;

public class SortType {
	public final static int NONE=-1;
    public final static int NEAREST=11;
    public final static int FARTHEST=12;
    public final static int ALPHABET_DESC=13;
    public final static int ALPHABET_ASC=14;
}
