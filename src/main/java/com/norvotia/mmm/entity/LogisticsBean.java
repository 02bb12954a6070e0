/*
 * Maps a parcel-tracking reply as a chain of nested types: DataBean holds the accepted numbers,
 * each AcceptedBean pairs a number with its TrackInfoBean, and that splits into shipping info (the
 * recipient address) and tracking (the carriers and their events). A reader walks data, accepted,
 * track_info, tracking, providers, then events; every field is a reference with no initializer, so
 * any link is null when its part was not filled.
 */
package com.norvotia.mmm.entity;

import java.util.List;

/**
 * Tracking reply for one tracking number, in the carrier-tracking layout: data.accepted lists the
 * numbers that were found, each with its track_info.
 */
public class LogisticsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AcceptedBean> accepted;

        public List<AcceptedBean> getAccepted() {
            return accepted;
        }

        public static class AcceptedBean {

            private String number;
            /**
             * Holds both the destination and the history of this number; when it is null the
             * number has no details to show.
             */
            private TrackInfoBean track_info;

            public String getNumber() {
                return number;
            }

            public TrackInfoBean getTrack_info() {
                return track_info;
            }

            public static class TrackInfoBean {

                private ShippingInfoBean shipping_info;
                private TrackingBean tracking;

                public ShippingInfoBean getShipping_info() {
                    return shipping_info;
                }

                public TrackingBean getTracking() {
                    return tracking;
                }

                public static class ShippingInfoBean {

                    /**
                     * Kept as one string rather than separate street, city or country parts.
                     */
                    private String recipient_address;

                    public String getRecipient_address() {
                        return recipient_address;
                    }
                }

                /**
                 * The carriers that handled the parcel, each with its events, newest first.
                 */
                public static class TrackingBean {

                    /**
                     * Carriers stay in separate entries rather than one merged list.
                     */
                    private List<ProvidersBean> providers;

                    public List<ProvidersBean> getProviders() {
                        return providers;
                    }

                    public static class ProvidersBean {

                        /**
                         * Carrier identity and its events travel together, so a reader can label
                         * each group of events with the carrier name.
                         */
                        private ProviderBean provider;
                        private List<EventsBean> events;

                        public List<EventsBean> getEvents() {
                            return events;
                        }

                        public ProviderBean getProvider() {
                            return provider;
                        }

                        public static class ProviderBean {

                            private String name;

                            public String getName() {
                                return name;
                            }
                        }

                        /**
                         * One tracking step; time_iso is its ISO-8601 time.
                         */
                        public static class EventsBean {

                            private String description;
                            /**
                             * Kept as raw text; a reader that needs a date or its own ordering
                             * must parse it first.
                             */
                            private String time_iso;

                            public String getDescription() {
                                return description;
                            }

                            public String getTime_iso() {
                                return time_iso;
                            }
                        }
                    }
                }
            }
        }
    }
}
