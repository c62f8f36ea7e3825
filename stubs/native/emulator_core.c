/*
 * Stands in for the native emulator core, which cannot be had. It implements the natives of
 * com.lanraren.emu.Emulator: an int/string option table, a placeholder game (a sprite moved by
 * the pad word, one lamp per pad bit, one bar per cheat, a frame ticker) drawn into an RGB565
 * frame with a square-wave sound, save/load of the game state, and plain TCP net play. It calls
 * back the Java helpers the real core calls (VideoHelper, AudioHelper, ArchiveHelper,
 * NetPlayHelper). Read-only extras: getIntValue(90, 0..3) = pad word, frame counter, sprite x, y;
 * getIntValue(91, i) = value of cheat i.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <fcntl.h>
#include <poll.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <sys/socket.h>

#define W 320
#define H 224
#define SPRITE 16
#define TOP 24
#define BOTTOM 184
#define NOPT 64
#define NSUB 4
#define NCHEAT 8
#define MAX_FRAMES 2940 /* stereo frames per chunk: 11760 bytes, AudioHelper's chunk size */
#define MAGIC 0x53544231
#define RGB(r, g, b) (uint16_t)((((r) >> 3) << 11) | (((g) >> 2) << 5) | ((b) >> 3))

typedef struct { int magic, frame, pad, x, y, cheat[NCHEAT]; } State;

static State st = { MAGIC, 0, 0, (W - SPRITE) / 2, (TOP + BOTTOM - SPRITE) / 2, { 0 } };
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static volatile int opts[NOPT][NSUB];
static char sopts[NOPT][NSUB][128];
static char lib_dir[512], rom_dir[512];
static volatile int game; /* 0 not known yet, 1 the game file is there, -1 it is missing */
static volatile int run_gen;
static volatile int restarted; /* option 2 was set to 1: the game starts anew */
static volatile int net_enabled;
static uint16_t frame[W * H];
static short pcm[2 * MAX_FRAMES];
static long long phase;

static JavaVM *jvm;
static jclass cVideo, cAudio, cArchive, cNet, cThread;
static jmethodID mChangeVideo, mDumpVideo, mOpenAudio, mDumpAudio, mArchiveCb, mCanArchive,
        mNetWarn, mCurrentThread, mInterrupted;
static jobject videoBuf, audioBuf;

static const uint16_t lamp[16] = {
    RGB(0, 255, 255), RGB(0, 255, 255), RGB(0, 255, 255), RGB(0, 255, 255), /* up, -, left, - */
    RGB(0, 255, 255), RGB(0, 255, 255), RGB(0, 255, 255), RGB(0, 255, 255), /* down, -, right, - */
    RGB(255, 255, 255), RGB(255, 255, 255),                                 /* start, coin */
    RGB(255, 0, 255), RGB(255, 128, 0), RGB(0, 255, 0),                     /* E, F, C */
    RGB(255, 0, 0), RGB(255, 255, 0), RGB(64, 128, 255)                     /* A, B, D */
};

static void msleep(int ms) {
    struct timespec ts = { ms / 1000, (ms % 1000) * 1000000L };
    nanosleep(&ts, NULL);
}

static void clear_exc(JNIEnv *e, int loud) {
    if ((*e)->ExceptionCheck(e)) {
        if (loud)
            (*e)->ExceptionDescribe(e);
        (*e)->ExceptionClear(e);
    }
}

static jclass gclass(JNIEnv *e, const char *name) {
    jclass c = (*e)->FindClass(e, name);
    jclass g = (*e)->NewGlobalRef(e, c);
    (*e)->DeleteLocalRef(e, c);
    return g;
}

/* AudioHelper is not touched here: resolving it runs its static init, which needs the app. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *e;
    jvm = vm;
    if ((*vm)->GetEnv(vm, (void **)&e, JNI_VERSION_1_6) != JNI_OK)
        return JNI_ERR;
    cVideo = gclass(e, "com/lanraren/emu/helpers/VideoHelper");
    cArchive = gclass(e, "com/lanraren/emu/helpers/ArchiveHelper");
    cNet = gclass(e, "com/lanraren/emu/helpers/NetPlayHelper");
    cThread = gclass(e, "java/lang/Thread");
    mChangeVideo = (*e)->GetStaticMethodID(e, cVideo, "changeVideo", "(IIII)V");
    mDumpVideo = (*e)->GetStaticMethodID(e, cVideo, "dumpVideo", "(Ljava/nio/ByteBuffer;)V");
    mArchiveCb = (*e)->GetStaticMethodID(e, cArchive, "archiveCallBack", "(I)V");
    mCanArchive = (*e)->GetStaticMethodID(e, cArchive, "setCanArchiveEnable", "(I)V");
    mNetWarn = (*e)->GetStaticMethodID(e, cNet, "netPlayWarn", "(Ljava/lang/String;I)V");
    mCurrentThread = (*e)->GetStaticMethodID(e, cThread, "currentThread", "()Ljava/lang/Thread;");
    mInterrupted = (*e)->GetMethodID(e, cThread, "isInterrupted", "()Z");
    return JNI_VERSION_1_6;
}

static void net_warn(JNIEnv *e, int code) {
    (*e)->CallStaticVoidMethod(e, cNet, mNetWarn, NULL, code);
    clear_exc(e, 1);
}

/* ---- game ---- */

static void fill(int x, int y, int w, int h, uint16_t c) {
    for (int j = y; j < y + h && j < H; j++)
        for (int i = x; i < x + w && i < W; i++)
            frame[j * W + i] = c;
}

static void reset_game(void) {
    pthread_mutex_lock(&lock);
    st.frame = 0;
    st.x = (W - SPRITE) / 2;
    st.y = (TOP + BOTTOM - SPRITE) / 2;
    pthread_mutex_unlock(&lock);
}

/* Advances the game one frame and draws it. */
static void step(void) {
    static const uint16_t bar[4] = { RGB(96, 96, 96), RGB(0, 224, 0), RGB(255, 224, 0), RGB(255, 0, 0) };
    State s;
    pthread_mutex_lock(&lock);
    st.x += ((st.pad & 0x40) ? 2 : 0) - ((st.pad & 0x04) ? 2 : 0);
    st.y += ((st.pad & 0x10) ? 2 : 0) - ((st.pad & 0x01) ? 2 : 0);
    st.x = st.x < 0 ? 0 : st.x > W - SPRITE ? W - SPRITE : st.x;
    st.y = st.y < TOP ? TOP : st.y > BOTTOM - SPRITE ? BOTTOM - SPRITE : st.y;
    st.frame++;
    s = st;
    pthread_mutex_unlock(&lock);

    fill(0, 0, W, H, RGB(0, 0, 64));
    for (int i = 0; i < 16; i++)
        fill(4 + i * 20, 4, 16, 12, (s.pad & (1 << i)) ? lamp[i] : RGB(48, 48, 48));
    fill(s.frame % (W - 8), 19, 8, 2, RGB(255, 255, 255));
    fill(0, TOP - 1, W, 1, RGB(128, 128, 128));
    fill(0, BOTTOM, W, 1, RGB(128, 128, 128));
    fill(s.x, s.y, SPRITE, SPRITE, (s.pad & 0xFC00) ? RGB(255, 64, 64) : RGB(255, 255, 0));
    for (int i = 0; i < NCHEAT; i++) {
        int v = s.cheat[i] < 0 ? 0 : s.cheat[i];
        fill(4, 188 + i * 4, 8 + 40 * (v > 7 ? 7 : v), 3, bar[v > 3 ? 3 : v]);
    }
}

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_init(JNIEnv *e, jclass c, jstring dir, jstring romsDir) {
    const char *d = dir ? (*e)->GetStringUTFChars(e, dir, NULL) : NULL;
    const char *r = romsDir ? (*e)->GetStringUTFChars(e, romsDir, NULL) : NULL;
    snprintf(lib_dir, sizeof lib_dir, "%s", d ? d : "");
    snprintf(rom_dir, sizeof rom_dir, "%s", r ? r : "");
    if (d)
        (*e)->ReleaseStringUTFChars(e, dir, d);
    if (r)
        (*e)->ReleaseStringUTFChars(e, romsDir, r);
    pthread_mutex_lock(&lock);
    memset(st.cheat, 0, sizeof st.cheat);
    st.pad = 0;
    pthread_mutex_unlock(&lock);
    reset_game();
    game = 0;
    opts[11][0] = 0;
}

/* The game runs only when <romsDir>/roms/<name>.zip exists. */
JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_setAutoRunRom(JNIEnv *e, jclass c, jstring name) {
    char path[1024];
    const char *n = (*e)->GetStringUTFChars(e, name, NULL);
    snprintf(path, sizeof path, "%s/roms/%s.zip", rom_dir, n);
    (*e)->ReleaseStringUTFChars(e, name, n);
    game = access(path, R_OK) == 0 ? 1 : -1;
}

/*
 * The emulation loop. The game file is reported by setAutoRunRom, which comes after runT has
 * started: wait for it, and return when it is missing (or not reported within 15 s). A later
 * runT takes over from this one. Each time the game goes live, and again each time option 2
 * is set to 1 (a new game start), it announces save slots, audio and the video size.
 */
JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_runT(JNIEnv *e, jclass c) {
    int my = __sync_add_and_fetch(&run_gen, 1), live = 0, ever = 0, waits = 0, rate = 44100;
    if (!cAudio) {
        cAudio = gclass(e, "com/lanraren/emu/helpers/AudioHelper");
        mOpenAudio = (*e)->GetStaticMethodID(e, cAudio, "openAudio", "(IZ)V");
        mDumpAudio = (*e)->GetStaticMethodID(e, cAudio, "dumpAudio", "([BI)V");
        jobject b = (*e)->NewDirectByteBuffer(e, frame, sizeof frame);
        videoBuf = (*e)->NewGlobalRef(e, b);
        b = (*e)->NewByteArray(e, sizeof pcm);
        audioBuf = (*e)->NewGlobalRef(e, b);
    }
    while (my == run_gen) {
        if (restarted)
            live = restarted = 0;
        if (game != 1) {
            if (!ever && (game < 0 || ++waits > 300))
                return;
            live = 0;
            msleep(50);
            continue;
        }
        if (!live) {
            rate = opts[49][0] > 0 ? opts[49][0] : 44100;
            opts[25][0] = 2;
            (*e)->CallStaticVoidMethod(e, cArchive, mCanArchive, 1);
            clear_exc(e, 1);
            (*e)->CallStaticVoidMethod(e, cAudio, mOpenAudio, rate, JNI_TRUE);
            clear_exc(e, 1);
            (*e)->CallStaticVoidMethod(e, cVideo, mChangeVideo, W, H, W, H);
            clear_exc(e, 1);
            live = ever = 1;
        }
        if (opts[11][0] != 1) {
            int n = rate / 60 > MAX_FRAMES ? MAX_FRAMES : rate / 60;
            int freq = (st.pad & 0xFF00) ? 440 : 220;
            step();
            (*e)->CallStaticVoidMethod(e, cVideo, mDumpVideo, videoBuf);
            clear_exc(e, 0);
            for (int i = 0; i < n; i++, phase++)
                pcm[2 * i] = pcm[2 * i + 1] = ((phase * 2 * freq / rate) & 1) ? 1500 : -1500;
            (*e)->SetByteArrayRegion(e, audioBuf, 0, n * 4, (const jbyte *)pcm);
            (*e)->CallStaticVoidMethod(e, cAudio, mDumpAudio, audioBuf, n * 4);
            clear_exc(e, 0);
        }
        msleep(16);
    }
}

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_runVideoT(JNIEnv *e, jclass c) {
    jobject t = (*e)->CallStaticObjectMethod(e, cThread, mCurrentThread);
    while (!(*e)->CallBooleanMethod(e, t, mInterrupted))
        msleep(20);
    (*e)->DeleteLocalRef(e, t);
}

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_setPadData(JNIEnv *e, jclass c, jint which, jlong pd) {
    if (which != 0)
        return;
    pthread_mutex_lock(&lock);
    st.pad = (int)pd;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_setAnalogData(JNIEnv *e, jclass c, jint which, jfloat x, jfloat y) {
}

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_runCheat(JNIEnv *e, jclass c, jint index, jint value) {
    if (index < 0 || index >= NCHEAT)
        return;
    pthread_mutex_lock(&lock);
    st.cheat[index] = value;
    pthread_mutex_unlock(&lock);
}

/* opt 1 saves the game state to path, opt 2 restores it; archiveCallBack gets 0 on success. */
JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_runArchive(JNIEnv *e, jclass c, jstring path, jint opt) {
    const char *p = (*e)->GetStringUTFChars(e, path, NULL);
    FILE *f = fopen(p, opt == 1 ? "wb" : "rb");
    int r = 1;
    State s;
    (*e)->ReleaseStringUTFChars(e, path, p);
    if (f && opt == 1) {
        pthread_mutex_lock(&lock);
        s = st;
        pthread_mutex_unlock(&lock);
        r = fwrite(&s, sizeof s, 1, f) != 1;
        r |= fclose(f) != 0;
    } else if (f) {
        r = fread(&s, sizeof s, 1, f) != 1 || s.magic != MAGIC;
        fclose(f);
        if (!r) {
            pthread_mutex_lock(&lock);
            st = s;
            pthread_mutex_unlock(&lock);
        }
    }
    (*e)->CallStaticVoidMethod(e, cArchive, mArchiveCb, r);
    clear_exc(e, 1);
}

/* ---- net play ---- */

static int lfd = -1, cfd = -1, net_gen, net_lost;

static void net_close(void) {
    pthread_mutex_lock(&lock);
    if (lfd >= 0) {
        shutdown(lfd, SHUT_RDWR);
        close(lfd);
    }
    if (cfd >= 0) {
        shutdown(cfd, SHUT_RDWR);
        close(cfd);
    }
    lfd = cfd = -1;
    net_gen++;
    net_lost = 0;
    opts[53][0] = opts[54][0] = 0;
    pthread_mutex_unlock(&lock);
}

/* Accepts the peer when hosting, then watches the connection until it ends. */
static void *net_thread(void *arg) {
    JNIEnv *e;
    int gen = (int)(intptr_t)arg, fd, lost;
    char buf[256];
    (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **)&e, NULL);
    pthread_mutex_lock(&lock);
    fd = cfd;
    int l = lfd;
    pthread_mutex_unlock(&lock);
    if (fd < 0) {
        fd = accept(l, NULL, NULL);
        pthread_mutex_lock(&lock);
        if (gen != net_gen || fd < 0) {
            pthread_mutex_unlock(&lock);
            if (fd >= 0)
                close(fd);
            (*jvm)->DetachCurrentThread(jvm);
            return NULL;
        }
        close(lfd);
        lfd = -1;
        cfd = fd;
        opts[53][0] = opts[54][0] = 1;
        pthread_mutex_unlock(&lock);
    }
    while (recv(fd, buf, sizeof buf, 0) > 0)
        ;
    pthread_mutex_lock(&lock);
    lost = gen == net_gen;
    if (lost) {
        close(cfd);
        cfd = -1;
        net_lost = 1;
        opts[54][0] = 0; /* the session (53) stays on until the player disconnects */
    }
    pthread_mutex_unlock(&lock);
    if (lost)
        net_warn(e, 201);
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

static void net_start(int lfd_new, int cfd_new) {
    pthread_t t;
    pthread_mutex_lock(&lock);
    lfd = lfd_new;
    cfd = cfd_new;
    if (cfd >= 0)
        opts[53][0] = opts[54][0] = 1;
    int gen = net_gen;
    pthread_mutex_unlock(&lock);
    if (pthread_create(&t, NULL, net_thread, (void *)(intptr_t)gen) == 0)
        pthread_detach(t);
}

/*
 * (null, port, 0) hosts on port, (address, port, 0) joins, (null, 0, 1) polls. 0 or -1;
 * warnings: 203 port not bindable, 204 nobody answered, 201 (from the watcher) the peer left;
 * the session then stays on (option 53) until the player disconnects.
 */
JNIEXPORT jint JNICALL Java_com_lanraren_emu_Emulator_netPlayInit(JNIEnv *e, jclass c, jstring host, jint port, jint localPort) {
    struct sockaddr_in a = { .sin_family = AF_INET, .sin_port = htons(port) };
    int fd, ok = 0, one = 1;
    if (localPort == 1) {
        pthread_mutex_lock(&lock);
        ok = cfd >= 0 || lfd >= 0;
        int lost = net_lost;
        pthread_mutex_unlock(&lock);
        if (!ok && !lost)
            net_warn(e, 204);
        return ok ? 0 : -1;
    }
    net_close();
    fd = socket(AF_INET, SOCK_STREAM, 0);
    if (!host) {
        a.sin_addr.s_addr = htonl(INADDR_ANY);
        setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
        if (fd < 0 || bind(fd, (struct sockaddr *)&a, sizeof a) || listen(fd, 1)) {
            if (fd >= 0)
                close(fd);
            net_warn(e, 203);
            return -1;
        }
        net_start(fd, -1);
        return 0;
    }
    const char *h = (*e)->GetStringUTFChars(e, host, NULL);
    if (fd >= 0 && inet_pton(AF_INET, h, &a.sin_addr) == 1) {
        struct pollfd pf = { fd, POLLOUT, 0 };
        int err = 0;
        socklen_t len = sizeof err;
        fcntl(fd, F_SETFL, O_NONBLOCK);
        ok = connect(fd, (struct sockaddr *)&a, sizeof a) == 0
             || (poll(&pf, 1, 3000) == 1 && !getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len) && !err);
        fcntl(fd, F_SETFL, 0);
    }
    (*e)->ReleaseStringUTFChars(e, host, h);
    if (!ok) {
        if (fd >= 0)
            close(fd);
        net_warn(e, 204);
        return -1;
    }
    net_start(-1, fd);
    return 0;
}

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_openNetPlayEnable(JNIEnv *e, jclass c, jint enable) {
    net_enabled = enable;
}

/* ---- options ---- */

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_setIntValue(JNIEnv *e, jclass c, jint o, jint s, jint v) {
    if (o < 0 || o >= NOPT || s < 0 || s >= NSUB)
        return;
    if (o == 53 && s == 0 && v == 0)
        net_close();
    if (o == 2 && s == 0 && v == 1) {
        reset_game();
        restarted = 1;
    }
    opts[o][s] = v;
}

JNIEXPORT jint JNICALL Java_com_lanraren_emu_Emulator_getIntValue(JNIEnv *e, jclass c, jint o, jint s) {
    int v = 0;
    if (o == 90 || o == 91) {
        pthread_mutex_lock(&lock);
        if (o == 91)
            v = s >= 0 && s < NCHEAT ? st.cheat[s] : 0;
        else
            v = s == 0 ? st.pad : s == 1 ? st.frame : s == 2 ? st.x : s == 3 ? st.y : 0;
        pthread_mutex_unlock(&lock);
        return v;
    }
    return o < 0 || o >= NOPT || s < 0 || s >= NSUB ? 0 : opts[o][s];
}

JNIEXPORT void JNICALL Java_com_lanraren_emu_Emulator_setStringValue(JNIEnv *e, jclass c, jint o, jint s, jstring value) {
    if (o < 0 || o >= NOPT || s < 0 || s >= NSUB)
        return;
    const char *v = value ? (*e)->GetStringUTFChars(e, value, NULL) : NULL;
    pthread_mutex_lock(&lock);
    snprintf(sopts[o][s], sizeof sopts[o][s], "%s", v ? v : "");
    pthread_mutex_unlock(&lock);
    if (v)
        (*e)->ReleaseStringUTFChars(e, value, v);
}

JNIEXPORT jstring JNICALL Java_com_lanraren_emu_Emulator_getStringValue(JNIEnv *e, jclass c, jint o, jint s) {
    char v[128] = "";
    if (o >= 0 && o < NOPT && s >= 0 && s < NSUB) {
        pthread_mutex_lock(&lock);
        memcpy(v, sopts[o][s], sizeof v);
        pthread_mutex_unlock(&lock);
    }
    return (*e)->NewStringUTF(e, v);
}
