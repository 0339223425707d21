/*
 * JAXB adapter that masks sensitive Property values on output: marshal asks the optional
 * SecureValueAssessor about each property and, for a secure one, emits a new Property with the
 * same name and a fixed mask as value, while unmarshal returns its input unchanged.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class SecurePropertyAdapter extends XmlAdapter<Property, Property> {

    /**
     * Stays null with the no-argument constructor, and then nothing is masked.
     */
    private SecureValueAssessor assessor = null;

    public SecurePropertyAdapter() {
    }

    public SecurePropertyAdapter(SecureValueAssessor assessor) {
        this.assessor = assessor;
    }

    @Override
    public Property marshal(Property v) throws Exception {
        if (assessor != null && assessor.isSecure(v)) {
            return new Property(v.getName(), "****");
        }

        return v;
    }

    @Override
    public Property unmarshal(Property v) throws Exception {
        return v;
    }

    public static interface SecureValueAssessor {
        public boolean isSecure(Property property);
    }
}
