package bus.cydavo.systech.com.gj.View.Activity;

import java.util.List;

/**
 * Buses coming to one station: car numbers, stations still to go ("far") and distances in km,
 * index by index.
 */
public class BusArriveInfo {
    private List<Integer> far;
    private List<String> carNumber;
    private List<String> distance;

    public List<Integer> getFar() {
        return far;
    }

    public void setFar(List<Integer> far) {
        this.far = far;
    }

    public List<String> getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(List<String> carNumber) {
        this.carNumber = carNumber;
    }

    public List<String> getDistance() {
        return distance;
    }

    public void setDistance(List<String> distance) {
        this.distance = distance;
    }
}
