/*
 * scanResult receives scanned content and its type; errorSn receives content only.
 */
package app.listener;

public interface ScanListener{

    void scanResult(String codeCont, int codeType);

    void errorSn(String codeCont);
}
