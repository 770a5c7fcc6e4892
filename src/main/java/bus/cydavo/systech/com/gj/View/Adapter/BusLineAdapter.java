/*
 * Draws a bus line as a vertical RecyclerView list with one row per LineStationSearchResp:
 * connector lines, a station dot, bus icons and, for the selected station only, a text block about
 * approaching buses. onBindViewHolder reads the station at its position, the previous station for
 * the upper line colour, and busArriveInfos at position - 1 for arrival data. Any exception thrown
 * while binding is logged and the row is left partly bound. A row click sets the selection flag on
 * every station in the shared list, refreshes all rows, then reports to the StationClickListener.
 * Both lists are kept by reference, so the caller's changes show up on the next bind.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ReverseAndReDuplicatesUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.BusArriveInfo;

import butterknife.ButterKnife;

import java.util.List;

public class BusLineAdapter extends RecyclerView.Adapter<BusLineAdapter.BusLineHolder> {
    private static final String TAG = "BusLineAdapter";
    /**
     * Shared with the caller; the click handler changes each item's selected flag in place.
     */
    private List<LineStationSearchResp> stations;
    /**
     * Read with index position - 1, one behind stations; the first row never reads it.
     */
    private List<BusArriveInfo> busArriveInfos;
    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the most recently inflated row.
     */
    private View view;

    /**
     * May be null; the click handler checks it before calling.
     */
    private StationClickListener listener;

    public StationClickListener getListener() {
        return listener;
    }

    public void setListener(StationClickListener listener) {
        this.listener = listener;
    }

    public BusLineAdapter(List<LineStationSearchResp> stations, List<BusArriveInfo> busArriveInfo) {
        this.stations = stations;
        this.busArriveInfos = busArriveInfo;
    }

    @Override
    public BusLineHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busline_vertical_v2, parent, false);
        return new BusLineHolder(view);
    }

    @Override
    public void onBindViewHolder(final BusLineHolder holder, final int position) {
        try {
            final LineStationSearchResp station = stations.get(position);

            // Both bus number labels get the same text; the visibility code further down decides
            // which one shows.
            holder.ttBusNoHead.setText("\u8f66\u8f86\u53f7:" + station.getBusNo());
            holder.ttBusNoMiddle.setText("\u8f66\u8f86\u53f7:" + station.getBusNo());

            holder.ttIndex.setText(station.getLabelNo());

            // no connector line above the first station
            if (position == 0) {
                holder.imgLineOne.setVisibility(View.INVISIBLE);
            } else {
                holder.imgLineOne.setVisibility(View.VISIBLE);
            }

            // no connector line below the last station
            if (position == stations.size() - 1) {
                holder.imgLineTwo.setVisibility(View.INVISIBLE);
            } else {
                holder.imgLineTwo.setVisibility(View.VISIBLE);
            }

            if (station.isSelected()) {
                // selected station: show marker and arrival info
                holder.imgLocation.setVisibility(View.VISIBLE);
                holder.ttArriveInfo.setVisibility(View.VISIBLE);
                // Selected rows get the highlight colour here; the else branch restores the normal
                // colour.
                holder.ttStationName.setTextColor(Color.parseColor("#FF3A99F0"));
                StringBuilder info = new StringBuilder();
                // This row's arrival data comes from busArriveInfos at position - 1, so that list
                // runs one behind stations. The number of car numbers there picks one of the
                // layouts below. The first station has no bus before it.
                int size = position > 0 ? busArriveInfos.get(position - 1).getCarNumber().size() : 0;
                if (size > 0) {
                    final List<String> distances = busArriveInfos.get(position - 1).getDistance();
                    // One car number: a single line about the approaching car, preceded by a line
                    // about this station's own bus only when it is arrived, at a station and not
                    // leaving.
                    if (size == 1) {
                        if (station.isArrived() && station.isStation() && !station.isLeaveStation()) {
                            info.append("\u8f66\u8f86" + station.getBusNo() + "\u5df2\u5230\u7ad9\n");
                            info.append("\u8f66\u8f86" +
                                    busArriveInfos.get(0).getCarNumber().get(0) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    busArriveInfos.get(0).getFar().get(0) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distances.get(0) +
                                    "\u516c\u91cc\n");
                        } else {
                            info.append("\u8f66\u8f86" +
                                    busArriveInfos.get(0).getCarNumber().get(0) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    busArriveInfos.get(0).getFar().get(0) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distances.get(0) +
                                    "\u516c\u91cc\n");
                        }
                    } else if (size == 2) {
                        // Two car numbers: the entry at index 1 is listed before index 0; the
                        // arrived case, which here does not check isStation, adds this station's
                        // own bus first.
                        if (station.isArrived() && !station.isLeaveStation()) {
                            info.append("\u8f66\u8f86" + station.getBusNo() + "\u5df2\u5230\u7ad9\n");
                            info.append("\u8f66\u8f86" +
                                    busArriveInfos.get(1).getCarNumber().get(1) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    busArriveInfos.get(1).getFar().get(1) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distances.get(1) +
                                    "\u516c\u91cc\n");
                            info.append("\u8f66\u8f86" +
                                    busArriveInfos.get(0).getCarNumber().get(0) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    busArriveInfos.get(0).getFar().get(0) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distances.get(0) +
                                    "\u516c\u91cc\n");
                        } else {
                            info.append("\u8f66\u8f86" +
                                    busArriveInfos.get(1).getCarNumber().get(1) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    busArriveInfos.get(1).getFar().get(1) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distances.get(1) +
                                    "\u516c\u91cc\n");
                            info.append("\u8f66\u8f86" +
                                    busArriveInfos.get(0).getCarNumber().get(0) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    busArriveInfos.get(0).getFar().get(0) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distances.get(0) +
                                    "\u516c\u91cc");
                        }

                    } else {
                        // Three or more car numbers: each list goes through
                        // ReverseAndReDuplicatesUtil.reverseList and the results are read from
                        // index 0; the arrived case shows the own-bus line plus two entries, the
                        // other case three entries, so any further entries are not shown.
                        List<String> carNumber = ReverseAndReDuplicatesUtil.reverseList(busArriveInfos.get(position - 1).getCarNumber());
                        List<?> far = ReverseAndReDuplicatesUtil.reverseList(busArriveInfos.get(position - 1).getFar());
                        List<String> distance = ReverseAndReDuplicatesUtil.reverseList(busArriveInfos.get(position - 1).getDistance());
                        if (station.isArrived() && !station.isLeaveStation()) {
                            info.append("\u8f66\u8f86" + station.getBusNo() + "\u5df2\u5230\u7ad9\n");
                            info.append("\u8f66\u8f86" +
                                    carNumber.get(0) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    far.get(0) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distance.get(0) +
                                    "\u516c\u91cc\n");
                            info.append("\u8f66\u8f86" +
                                    carNumber.get(1) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    far.get(1) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distance.get(1) +
                                    "\u516c\u91cc\n");
                        } else {
                            info.append("\u8f66\u8f86" +
                                    carNumber.get(0) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    far.get(0) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distance.get(0) +
                                    "\u516c\u91cc\n");
                            info.append("\u8f66\u8f86" +
                                    carNumber.get(1) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    far.get(1) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distance.get(1) +
                                    "\u516c\u91cc\n");
                            info.append("\u8f66\u8f86" +
                                    carNumber.get(2) +
                                    "\u8ddd\u79bb\u5f53\u524d\u7ad9\u8fd8\u6709" +
                                    far.get(2) +
                                    "\u7ad9," +
                                    "\u5171" +
                                    distance.get(2) +
                                    "\u516c\u91cc");
                        }
                    }
                } else {
                    // No arrival data, which is always the case for position 0: the own-bus line
                    // if it stands at the station, otherwise the fallback text.
                    if (station.isStation() && station.isArrived() && !station.isLeaveStation()) {
                        info.append("\u8f66\u8f86" + station.getBusNo() + "\u5df2\u5230\u7ad9\n");
                    } else {
                        info.append("\u6682\u65e0\u8f66\u8f86\u4fe1\u606f");
                    }
                }
                holder.ttArriveInfo.setText(info.toString());

            } else {
                // GONE takes the info text out of the layout so the row shrinks, while INVISIBLE
                // keeps the marker's space and the row's alignment.
                holder.ttArriveInfo.setVisibility(View.GONE);
                holder.imgLocation.setVisibility(View.INVISIBLE);
                holder.ttStationName.setTextColor(Color.parseColor("#FF333333"));
            }


            // bus icons at the station (head) and between stations (middle)
            if (station.isArrived()) {
                // The head icon shows a bus standing at the station and the middle icon a bus that
                // has left it; both can be visible together when isStation and isLeaveStation are
                // both true.
                if (station.isStation()) {

                    // The image is chosen before the view is made visible; only the head flag is
                    // set, so the middle icon keeps its own image.
                    setCarImg(holder, station.getBusType(), true, false);

                    holder.imgCarHead.setVisibility(View.VISIBLE);
                    holder.ttBusNoHead.setVisibility(View.VISIBLE);
                } else {
                    holder.imgCarHead.setVisibility(View.INVISIBLE);
                    holder.ttBusNoHead.setVisibility(View.INVISIBLE);
                }

                if (station.isLeaveStation()) {
                    // Only the middle flag is set, so this call does not change the head icon
                    // chosen above.
                    setCarImg(holder, station.getBusType(), false, true);
                    holder.imgCarMiddle.setVisibility(View.VISIBLE);
                    holder.ttBusNoMiddle.setVisibility(View.VISIBLE);
                } else {
                    holder.imgCarMiddle.setVisibility(View.INVISIBLE);
                    holder.ttBusNoMiddle.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.imgCarHead.setVisibility(View.INVISIBLE);
                holder.imgCarMiddle.setVisibility(View.INVISIBLE);
                holder.ttBusNoHead.setVisibility(View.INVISIBLE);
                holder.ttBusNoMiddle.setVisibility(View.INVISIBLE);
            }

            // lower line segment coloured by this station's state
            if (1 == station.getState()) {
                // States 1, 2 and 3 each get a fixed colour; any other value, including 0, falls
                // back to the light blue from Color.rgb.
                holder.imgLineTwo.setBackgroundColor(Color.parseColor("#FF5723"));
            } else if (2 == station.getState()) {
                holder.imgLineTwo.setBackgroundColor(Color.parseColor("#FFAD00"));
            } else if (3 == station.getState()) {
                holder.imgLineTwo.setBackgroundColor(Color.parseColor("#5CC628"));
            } else {
                holder.imgLineTwo.setBackgroundColor(Color.rgb(152, 183, 233));
            }

            // upper line segment coloured by the previous station's state
            if (position - 1 > 0 || position - 1 == 0) {
                if (1 == stations.get(position - 1).getState()) {
                    holder.imgLineOne.setBackgroundColor(Color.parseColor("#FF5723"));
                } else if (2 == stations.get(position - 1).getState()) {
                    holder.imgLineOne.setBackgroundColor(Color.parseColor("#FFAD00"));
                } else if (3 == stations.get(position - 1).getState()) {
                    holder.imgLineOne.setBackgroundColor(Color.parseColor("#5CC628"));
                } else {
                    holder.imgLineOne.setBackgroundColor(Color.rgb(152, 183, 233));
                }
            }
            holder.ttStationName.setText(station.getStationName());
            // A resource id of 0 is not a valid drawable in Android, so 0 means the station has no
            // custom dot and the default blue one is used.
            if (station.getSrcResource() == 0) {
                holder.imgDot.setImageResource(R.drawable.bus_station_blue);
            } else {
                holder.imgDot.setImageResource(station.getSrcResource());
            }

            // The lambda runs later, outside the try block, so an exception in it is not caught by
            // the catch below. It captures the station and position of this bind.
            holder.itemView.setOnClickListener(v -> {
                for (LineStationSearchResp item : stations) {
                    // Matching needs both id and name, so every item with the same id and name as
                    // the clicked one becomes selected, and all others are cleared.
                    if (item.getStationId().equals(station.getStationId()) && item.getStationName().equals(station.getStationName())) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
                // Refreshes every row before the listener runs, so the old selection's arrival
                // text and marker are removed at once.
                notifyDataSetChanged();
                if (listener != null) {
                    // The index passed is the position captured when this row was bound.
                    listener.onStationClick(station.getStationName(), position, station.getStationId());
                }
            });
        } catch (Exception e) {
            // For example, an IndexOutOfBoundsException when busArriveInfos has fewer than
            // position entries ends up here; the row keeps whatever was set before the failure.
            Logs.e(TAG, "onBindViewHolder \u9519\u8bef:" + e.toString());
        }
    }

    /**
     * Chooses the drawable for the head and/or middle icon from busType: "1" and "3" have their
     * own images, and anything else, null included, gets the common bus image because the equals
     * calls are made on the literal.
     */
    private void setCarImg(BusLineHolder holder, String busType, boolean isHead, boolean isMiddle) {
        if ("1".equals(busType)) {
            // air-conditioned bus
            if (isHead) {
                holder.imgCarHead.setImageResource(R.drawable.bus_air);
            }
            if (isMiddle) {
                holder.imgCarMiddle.setImageResource(R.drawable.bus_air);
            }
        } else if ("3".equals(busType)) {
            // accessible bus
            if (isHead) {
                holder.imgCarHead.setImageResource(R.drawable.bus_wuzhangai);
            }

            if (isMiddle) {
                holder.imgCarMiddle.setImageResource(R.drawable.bus_wuzhangai);
            }
        } else {
            // regular bus
            if (isHead) {
                holder.imgCarHead.setImageResource(R.drawable.bus_common);
            }
            if (isMiddle) {
                holder.imgCarMiddle.setImageResource(R.drawable.bus_common);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, so onBindViewHolder is not called for it.
        return stations == null ? 0 : stations.size();
    }


    /**
     * The fields are package-private so that BusLineAdapter$BusLineHolder_ViewBinding, in the same
     * package, can assign and clear them.
     */
    public class BusLineHolder extends RecyclerView.ViewHolder {
        ImageView imgLineOne;
        ImageView imgLineTwo;
        ImageView imgDot;
        TextView ttStationName;
        ImageView imgCarHead;
        ImageView imgCarMiddle;
        TextView ttIndex;
        ImageView imgLocation;
        TextView ttBusNoHead;
        TextView ttBusNoMiddle;
        TextView ttArriveInfo;

        public BusLineHolder(View itemView) {
            super(itemView);
            // Fills the fields from itemView through the matching _ViewBinding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the clicked station's name, its row index at bind time, and its id.
     */
    public interface StationClickListener {
        void onStationClick(String name, int index, String stationId);
    }
}
