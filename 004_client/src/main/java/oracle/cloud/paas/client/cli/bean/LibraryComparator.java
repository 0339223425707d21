/*
 * Sorts shared libraries by one attribute: the constructor resolves the -sorton text to a FIELD
 * constant once, and compare fetches that attribute from both libraries and orders it with
 * BeanUtils.compare, which puts missing values first. For descending order, the result is negated.
 */
package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

import oracle.cloud.paas.model.Library;

/**
 * Orders shared libraries on the field named by -sorton, ascending unless descending is set.
 */
public class LibraryComparator implements Comparator<Library> {

    /**
     * The values accepted by -sorton for libraries.
     */
    public static enum FIELD {
        name, specversion, implversion, state, type, deploytype
    }

    private final FIELD field;
    private final boolean descending;

    public LibraryComparator(String sorton, boolean descending) {
        // valueOf needs the exact lower-case constant name, so "specVersion" fails with
        // IllegalArgumentException before any sorting starts.
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(Library l1, Library l2) {
        int result;
        switch (field) {
        case specversion:
            result = BeanUtils.compare(l1.getSpecVersion(), l2.getSpecVersion());
            break;
        case implversion:
            result = BeanUtils.compare(l1.getImplVersion(), l2.getImplVersion());
            break;
        case state:
            result = BeanUtils.compare(l1.getState(), l2.getState());
            break;
        case type:
            result = BeanUtils.compare(l1.getType(), l2.getType());
            break;
        case deploytype:
            result = BeanUtils.compare(l1.getDeployType(), l2.getDeployType());
            break;
        // name is handled here by default, so ordering by name goes through this branch.
        default:
            result = BeanUtils.compare(l1.getName(), l2.getName());
        }
        return descending ? -result : result;
    }
}
