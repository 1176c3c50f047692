precision mediump float;
uniform sampler2D uTexture;
uniform mat4 uTextureMatrix;
uniform mat4 uRotMat;
uniform mat4 uPreRotation;
uniform mat4 uPostRotation;
uniform float uWidth;
uniform float uHeight;
varying vec2 vTextureCoord;

void main() {
    vec4 uv = uRotMat * vec4(vTextureCoord - 0.5, 0.0, 1.0) + vec4(0.5, 0.5, 0.0, 0.0);
    gl_FragColor = texture2D(uTexture, (uTextureMatrix * vec4(uv.xy, 0.0, 1.0)).xy);
}
