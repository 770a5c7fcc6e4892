/*
 * Wraps a list of StationRelationship entries, storing and returning the same list reference, so
 * changes made through either side are shared.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class ListRelationship {
    private List<StationRelationship> relationships;

    public ListRelationship() {
    }

    public ListRelationship(List<StationRelationship> relationships) {
        this.relationships = relationships;
    }

    public List<StationRelationship> getRelationships() {
        return relationships;
    }

    public void setRelationships(List<StationRelationship> relationships) {
        this.relationships = relationships;
    }
}
