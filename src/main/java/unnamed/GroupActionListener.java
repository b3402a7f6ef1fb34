package unnamed;

/** Actions of the groups page: the add-group button. */
public interface GroupActionListener {
    void onAdd_Group();
}
