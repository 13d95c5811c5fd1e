/*
 * Stand-in for AWS IoT's MQTT broker (README, "Stand-ins"): an embedded Moquette broker on
 * 127.0.0.1:8883 over TLS, which the app's AWSIotMqttManager reaches at R.string.mqtt_endpoint
 * through stubs/hosts. The server publishes here what the driver side would: trip states on
 * <domainId>/customerupdates/<tripId> (bare words, retained so that a late subscriber still gets
 * the current one) and driver positions on <domainId>/driverslocation/<driverId>.
 */
package standin;

import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.JdkSslContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

import javax.net.ssl.SSLContext;

final class Broker {

    private final State state;
    private Server server;

    Broker(State state) {
        this.state = state;
    }

    void start(SSLContext tls, int port) throws IOException {
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", "disabled");
        props.setProperty("ssl_port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("need_client_auth", "false");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        props.setProperty("use_metrics", "false");
        props.setProperty("use_bugsnag", "false");
        props.setProperty("netty.epoll", "false");
        server = new Server();
        server.startServer(new MemoryConfig(props), Collections.emptyList(),
                () -> new JdkSslContext(tls, false, ClientAuth.NONE), null, null);
    }

    /** A trip state word to the trip's passenger, kept as the topic's retained message. */
    void tripState(State.Trip trip) {
        publish(trip.domainId + "/customerupdates/" + trip.id, trip.status, true);
    }

    /** The driver's position, as the driver app reports it. */
    void driverLocation(State.Driver driver) {
        JsonObject location = new JsonObject();
        location.addProperty("driverid", String.valueOf(driver.id));
        location.addProperty("current_latitude", String.valueOf(driver.lat));
        location.addProperty("current_longitude", String.valueOf(driver.lng));
        JsonObject message = new JsonObject();
        message.add("JsonObject", location);
        publish(state.domainId + "/driverslocation/" + driver.id, message.toString(), false);
    }

    /**
     * Retained messages go at QoS 1: Moquette drops the retained message of a topic on a QoS 0
     * publish.
     */
    void publish(String topic, String payload, boolean retained) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(retained)
                .qos(retained ? MqttQoS.AT_LEAST_ONCE : MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build(), "stand-in-server");
    }
}
