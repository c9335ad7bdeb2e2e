/*
 * Checked exception carrying a message for an error reported by the server.
 */
package com.valvotra.xianjinfenqiguanjia.base.rxjava;

public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}
