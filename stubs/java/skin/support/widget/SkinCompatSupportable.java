// Stand-in for skin-support (not served by the registry here): night skin resolves `x` to `x_night`.
package skin.support.widget;

/** Something that re-applies its skinned resources when SkinCompatManager changes the skin. */
public interface SkinCompatSupportable {
    void applySkin();
}
