// Stand-in for the OAID SDK's supplier interface, which no registry serves.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
