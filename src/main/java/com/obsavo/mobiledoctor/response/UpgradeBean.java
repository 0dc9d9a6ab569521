/*
 * Read-only upgrade data: version number, source and prompt strings, and a forced flag that reads
 * false when it is not filled.
 */
package com.obsavo.mobiledoctor.response;

public class UpgradeBean {
    private String VersionNumber;
    private String Source;
    private String Prompt;
    private boolean ForcedUpdate;

    public String getVersionNumber() {
        return VersionNumber;
    }

    public String getSource() {
        return Source;
    }

    public String getPrompt() {
        return Prompt;
    }

    public boolean isForcedUpdate() {
        return ForcedUpdate;
    }
}
