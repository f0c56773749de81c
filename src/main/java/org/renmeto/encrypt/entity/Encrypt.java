/*
 * Binds the configuration properties under the tools.encrypt prefix into two nested settings
 * objects, one for asymmetric and one for symmetric encryption, which Spring Boot fills through
 * the setters below. Equality, hashing and printing depend on those two members only. Two
 * instances with equal nested settings are therefore interchangeable, for example as map keys.
 */
package org.renmeto.encrypt.entity;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.renmeto.encrypt.entity.asymmetric.Asymmetric;
import org.renmeto.encrypt.entity.symmetrical.Symmetrical;

/**
 * 配置
 */
@ConfigurationProperties(prefix = "tools.encrypt")
public class Encrypt {

    /**
     * 非对称属性
     */
    private Asymmetric asymmetric;

    /**
     * 对称属性
     */
    private Symmetrical symmetrical;

    //region getter setter
    public Asymmetric getAsymmetric() {
        return asymmetric;
    }

    public Symmetrical getSymmetrical() {
        return symmetrical;
    }

    public void setAsymmetric(Asymmetric asymmetric) {
        this.asymmetric = asymmetric;
    }

    public void setSymmetrical(Symmetrical symmetrical) {
        this.symmetrical = symmetrical;
    }
    //endregion

    // region equals hashCode toString

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Encrypt)) return false;
        final Encrypt other = (Encrypt) o;
        // The reverse canEqual call keeps equals symmetric when a subclass narrows canEqual to its
        // own type.
        if (!other.canEqual(this)) return false;
        final Object this$asymmetric = this.getAsymmetric();
        final Object other$asymmetric = other.getAsymmetric();
        if (this$asymmetric == null ? other$asymmetric != null : !this$asymmetric.equals(other$asymmetric))
            return false;
        final Object this$symmetrical = this.getSymmetrical();
        final Object other$symmetrical = other.getSymmetrical();
        if (this$symmetrical == null ? other$symmetrical != null : !this$symmetrical.equals(other$symmetrical))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Encrypt;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $asymmetric = this.getAsymmetric();
        // A null member adds 43 instead of a hash. With both members null the result is
        // (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($asymmetric == null ? 43 : $asymmetric.hashCode());
        final Object $symmetrical = this.getSymmetrical();
        result = result * PRIME + ($symmetrical == null ? 43 : $symmetrical.hashCode());
        return result;
    }

    public String toString() {
        // Nested objects are printed through their own toString, and a null member shows as the
        // word null.
        return "Encrypt(asymmetric=" + this.getAsymmetric() + ", symmetrical=" + this.getSymmetrical() + ")";
    }
    // endregion
}
