/*
 * Maps each permission to its node: lock_Item gates /lock, lock_Item_No_Cost skips the economy
 * charge, and Pelbetor_Command gates /pelbetor.
 */
package pelbetor.ddwills69.main;

public enum PermissionsEnum {
    lock_Item("pelbetor.lock"),
    lock_Item_No_Cost("pelbetor.lock.nocost"),
    Pelbetor_Command("pelbetor.command");

    private String Permission;

    PermissionsEnum(String Permission) {
        this.Permission = Permission;
    }

    public String getPermission() {
        return this.Permission;
    }
}
