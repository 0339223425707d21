/*
 * Sorts trusted certificate descriptions by one attribute: the constructor fixes the FIELD from
 * the -sorton text, and compare orders that attribute through BeanUtils.compare, nulls first,
 * negating the result for descending order.
 */
package oracle.cloud.paas.client.cli.bean;

import java.util.Comparator;

import oracle.cloudlogic.javaservice.types.CertificateDescription;

/**
 * Orders trusted certificates on the field named by -sorton, ascending unless descending is set.
 */
public class CertificateComparator implements Comparator<CertificateDescription> {

    /**
     * The values accepted by -sorton for certificates.
     */
    public static enum FIELD {
        alias, expiry, dn
    }

    private final FIELD field;
    private final boolean descending;

    public CertificateComparator(String sorton, boolean descending) {
        // Only alias, expiry or dn match; any other text throws IllegalArgumentException, and null
        // throws NullPointerException, when the comparator is built.
        this.field = FIELD.valueOf(sorton);
        this.descending = descending;
    }

    @Override
    public int compare(CertificateDescription c1, CertificateDescription c2) {
        int result;
        switch (field) {
        case expiry:
            result = BeanUtils.compare(c1.getExpiry(), c2.getExpiry());
            break;
        case dn:
            result = BeanUtils.compare(c1.getDn(), c2.getDn());
            break;
        default:
            result = BeanUtils.compare(c1.getAlias(), c2.getAlias());
        }
        return descending ? -result : result;
    }
}
