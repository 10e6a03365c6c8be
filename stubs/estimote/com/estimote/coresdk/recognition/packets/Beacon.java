// Stand-in for the Estimote SDK's Beacon (the SDK is served by no registry): a seen beacon, only
// named by the monitoring listener here.
package com.estimote.coresdk.recognition.packets;

public class Beacon {
}
