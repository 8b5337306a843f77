/*
 * Wraps one credentials object holding three temporary strings: a secret id, a secret key and a
 * session token.
 */
package cn.norveren.teamall.bean;

/**
 * Temporary object-storage keys for uploading images.
 */
public class TempTokenBean {
    /**
     * Stays null until set, so check it before reading the three values.
     */
    private CredentialsBean credentials;

    public CredentialsBean getCredentials() {
        return credentials;
    }

    public void setCredentials(CredentialsBean credentials) {
        this.credentials = credentials;
    }

    /**
     * Holds the three values with plain accessors; none of them is checked, trimmed or derived
     * here.
     */
    public static class CredentialsBean {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }
    }
}
