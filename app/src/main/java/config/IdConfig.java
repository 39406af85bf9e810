/*
 * Value holder for three flags, useGAID, useOAID and fileUUID, with equals, hashCode and toString
 * over all three. The no-argument constructor sets every flag to false.
 */
package config;

public final class IdConfig {
    public final boolean fileUUID;
    public final boolean useGAID;
    public final boolean useOAID;

    public IdConfig() {
        this(false, false, false);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IdConfig) {
                IdConfig idConfig = (IdConfig) obj;
                return this.useGAID == idConfig.useGAID && this.useOAID == idConfig.useOAID && this.fileUUID == idConfig.fileUUID;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Worked example: only useOAID true gives ((0*31)+1)*31+0 = 31, and all three true give
        // ((1*31)+1)*31+1 = 993.
        int result = (this.useGAID ? 1 : 0) * 31;
        result = (result + (this.useOAID ? 1 : 0)) * 31;
        return result + (this.fileUUID ? 1 : 0);
    }

    public final String toString() {
        return new StringBuilder("IdConfig(useGAID=").append(this.useGAID).append(", useOAID=").append(this.useOAID).append(", fileUUID=").append(this.fileUUID).append(')').toString();
    }

    public IdConfig(boolean useGAID, boolean useOAID, boolean fileUUID) {
        this.useGAID = useGAID;
        this.useOAID = useOAID;
        this.fileUUID = fileUUID;
    }
}
