package com.raltalia.app;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raltalia.app.activity.HomeActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The Wi-Fi link to the phones on the same local network. A node listens for links on TCP
 * {@link #PORT} and every few seconds broadcasts its random id by UDP to the same port number; of
 * two nodes that hear each other, the one with the lower id opens the link. Each frame on a link
 * is an int length followed by that many bytes. One node runs at a time: starting one stops the
 * last.
 */
public class Node {
    private static final String TAG = "Node";

    /**
     * The TCP port of the links and the UDP port of the announcements; set it before start().
     */
    public static int PORT = 47913;

    /**
     * Where the announcements go: the whole local network unless set otherwise before start().
     */
    public static String ANNOUNCE_ADDRESS = "255.255.255.255";

    private static final long ANNOUNCE_INTERVAL = 3000L;

    private static Node sRunning;

    private final HomeActivity mActivity;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final long mId = new Random().nextLong();
    private final List<Socket> mLinks = Collections.synchronizedList(new ArrayList<Socket>());
    private final Set<Long> mDialed = Collections.synchronizedSet(new HashSet<Long>());
    private ServerSocket mServerSocket;
    private DatagramSocket mDatagramSocket;
    private volatile boolean mRunning;

    public Node(HomeActivity activity) {
        mActivity = activity;
    }

    /**
     * Listens for links and starts finding peers; does nothing if already started.
     */
    public synchronized void start() {
        if (mRunning) {
            return;
        }
        if (sRunning != null && sRunning != this) {
            sRunning.stop();
        }
        sRunning = this;
        mRunning = true;
        final int port = PORT;
        try {
            mServerSocket = new ServerSocket();
            mServerSocket.setReuseAddress(true);
            mServerSocket.bind(new InetSocketAddress(port));
            mDatagramSocket = new DatagramSocket(null);
            mDatagramSocket.setReuseAddress(true);
            mDatagramSocket.setBroadcast(true);
            mDatagramSocket.bind(new InetSocketAddress(port));
        } catch (IOException e) {
            Log.e(TAG, "start() failed", e);
            stop();
            return;
        }
        final ServerSocket serverSocket = mServerSocket;
        final DatagramSocket datagramSocket = mDatagramSocket;
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    while (mRunning) {
                        addLink(serverSocket.accept(), 0L);
                    }
                } catch (IOException e) {
                    Log.d(TAG, "accept ended", e);
                }
            }
        });
        runInBackground(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[64];
                try {
                    while (mRunning) {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        datagramSocket.receive(packet);
                        try {
                            long peerId = Long.parseLong(new String(packet.getData(), 0, packet.getLength(), "UTF-8"));
                            if (peerId > mId && mDialed.add(peerId)) {
                                dial(packet.getAddress(), port, peerId);
                            }
                        } catch (NumberFormatException e) {
                            Log.d(TAG, "not an announcement", e);
                        }
                    }
                } catch (IOException e) {
                    Log.d(TAG, "receive ended", e);
                }
            }
        });
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] announce = Long.toString(mId).getBytes("UTF-8");
                    while (mRunning) {
                        try {
                            datagramSocket.send(new DatagramPacket(announce, announce.length,
                                    InetAddress.getByName(ANNOUNCE_ADDRESS), port));
                        } catch (IOException e) {
                            Log.d(TAG, "announce failed", e);
                        }
                        Thread.sleep(ANNOUNCE_INTERVAL);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "announce ended", e);
                }
            }
        });
    }

    private void dial(final InetAddress address, final int port, final long peerId) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    addLink(new Socket(address, port), peerId);
                } catch (IOException e) {
                    mDialed.remove(peerId);
                }
            }
        });
    }

    /**
     * Keeps the open link, tells the activity, and hands each frame read from it to the activity.
     */
    private void addLink(final Socket socket, final long peerId) throws IOException {
        synchronized (mLinks) {
            if (!mRunning) {
                socket.close();
                return;
            }
            mLinks.add(socket);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mActivity.refreshPeers();
            }
        });
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    while (true) {
                        final byte[] frame = new byte[in.readInt()];
                        in.readFully(frame);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.readMessageFromWifi(frame);
                            }
                        });
                    }
                } catch (IOException e) {
                    Log.d(TAG, "link closed", e);
                }
                mLinks.remove(socket);
                mDialed.remove(peerId);
                try {
                    socket.close();
                } catch (IOException e) {
                    Log.d(TAG, "close failed", e);
                }
            }
        });
    }

    /**
     * The open links.
     */
    public List<Socket> getLinks() {
        return mLinks;
    }

    /**
     * Sends one frame to every open link, off the main thread.
     */
    public void broadcastFrame(final byte[] frame) {
        final List<Socket> links;
        synchronized (mLinks) {
            links = new ArrayList<Socket>(mLinks);
        }
        runInBackground(new Runnable() {
            @Override
            public void run() {
                for (Socket socket : links) {
                    try {
                        synchronized (socket) {
                            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                            out.writeInt(frame.length);
                            out.write(frame);
                            out.flush();
                        }
                    } catch (IOException e) {
                        Log.d(TAG, "write failed", e);
                    }
                }
            }
        });
    }

    /**
     * Closes the listening sockets and every link.
     */
    public synchronized void stop() {
        mRunning = false;
        if (sRunning == this) {
            sRunning = null;
        }
        try {
            if (mServerSocket != null) {
                mServerSocket.close();
            }
        } catch (IOException e) {
            Log.d(TAG, "close failed", e);
        }
        if (mDatagramSocket != null) {
            mDatagramSocket.close();
        }
        synchronized (mLinks) {
            for (Socket socket : mLinks) {
                try {
                    socket.close();
                } catch (IOException e) {
                    Log.d(TAG, "close failed", e);
                }
            }
            mLinks.clear();
        }
    }

    private static void runInBackground(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
